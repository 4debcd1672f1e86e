/*
 * Carries the agreement dialog's content: DataDTO wraps one UserOnceDetailDTO, which holds two
 * texts and two keyword-and-url links. The tests give it to TwTemporaryAgreementDialog. They
 * expect every occurrence of a link's keyword in gameText to become a link that opens that link's
 * url. Once the agreement is stored as agreed, they expect gameText2 to be shown instead. Every
 * member is a plain getter or setter with no checks.
 */
package com.eltator.gamesdk.net.model;

public class InitBeforeBean {
    public static class DataDTO {
        private UserOnceDetailDTO userOnceDetail;

        public UserOnceDetailDTO getUserOnceDetail() {
            return userOnceDetail;
        }

        public void setUserOnceDetail(UserOnceDetailDTO userOnceDetail) {
            this.userOnceDetail = userOnceDetail;
        }

        public static class UserOnceDetailDTO {
            /**
             * In the tests, "读《服》和《私》，《服》" yields three links, two of them for gameService's
             * keyword.
             */
            private String gameText;
            /**
             * Shown in gameText's place once SPUtils holds "agreement" as "1".
             */
            private String gameText2;
            private LinkDTO gameService;
            private LinkDTO gameSecret;

            public String getGameText() {
                return gameText;
            }

            public void setGameText(String gameText) {
                this.gameText = gameText;
            }

            public String getGameText2() {
                return gameText2;
            }

            public void setGameText2(String gameText2) {
                this.gameText2 = gameText2;
            }

            public LinkDTO getGameService() {
                return gameService;
            }

            public void setGameService(LinkDTO gameService) {
                this.gameService = gameService;
            }

            public LinkDTO getGameSecret() {
                return gameSecret;
            }

            public void setGameSecret(LinkDTO gameSecret) {
                this.gameSecret = gameSecret;
            }

            /**
             * Example puts one LinkDTO into both gameService and gameSecret, so a single object
             * can serve as both links.
             */
            public static class LinkDTO {
                private String keyWord;
                private String url;

                public String getKeyWord() {
                    return keyWord;
                }

                public void setKeyWord(String keyWord) {
                    this.keyWord = keyWord;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
