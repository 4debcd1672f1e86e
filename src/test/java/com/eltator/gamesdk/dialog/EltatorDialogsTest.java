/*
 * Robolectric tests of the SDK's dialogs, opened through the same static entry points a game uses.
 * setUp builds a fresh activity and calls TwConnectSDK.init, which every resource lookup needs.
 * dialog() runs pending fragment transactions before looking a fragment up by tag, and view()
 * finds a widget by resource name. The quick-register tests cover the screenshot, the countdown,
 * the close paths and the bind-phone link. The agreement tests cover keyword links, button
 * callbacks and the already-agreed layout.
 */
package com.eltator.gamesdk.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltator.game.sdk.connect.TwConnectSDK;
import com.eltator.gamesdk.activity.TwCommonWebActivity;
import com.eltator.gamesdk.net.model.InitBeforeBean.DataDTO;
import com.eltator.gamesdk.net.model.InitBeforeBean.DataDTO.UserOnceDetailDTO;
import com.eltator.gamesdk.utils.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class EltatorDialogsTest {
    Activity activity;
    /**
     * Records which agreement button callbacks ran, in order, across every dialog that agreement()
     * creates in one test.
     */
    final StringBuilder clicks = new StringBuilder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TwConnectSDK.getInstance().init(activity, true);
    }

    Dialog dialog(String tag) {
        // Fragment transactions are posted to the main looper, so without idling a dialog that was
        // just shown would not be found by its tag yet.
        shadowOf(activity.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        // null when no fragment has that tag, so a caller can tell whether a dialog was ever
        // shown.
        return fragment == null ? null : fragment.getDialog();
    }

    TextView view(Dialog dialog, String id) {
        return (TextView) dialog.findViewById(TwUtils.addRInfo("id", id));
    }

    Dialog quick() {
        TwRegisterQuickDialog.startDialog(activity, "acc", "pwd");
        // The quick-register dialog is expected under the tag "twGiftBagDialog".
        return dialog("twGiftBagDialog");
    }

    @Test
    public void registerQuickCountsDownThenShowsNotice() throws Exception {
        // With the flag false, the title bar and the button are expected in the colour 0xFF3389EC.
        TwConnectSDK.getInstance().init(activity, false);
        Dialog dialog = quick();
        TextView button = view(dialog, "eltator_btn_entergame_afterregsuc");
        assertEquals("acc pwd", view(dialog, "eltator_account_hint").getText() + " " + view(dialog, "eltator_psd_hint").getText());
        assertEquals(0xFF3389EC, ((ColorDrawable) view(dialog, "eltator_tv_top_title").getBackground()).getColor());
        assertEquals(0xFF3389EC, ((ColorDrawable) button.getBackground()).getColor());
        // Opening the dialog is expected to save a screenshot and toast success, so the pictures
        // folder must now hold a decodable PNG.
        assertEquals("截图已存至相册", ShadowToast.getTextOfLatestToast());
        File[] shots = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(BitmapFactory.decodeFile(shots[0].getPath()).getWidth() > 0);
        Set<CharSequence> texts = new LinkedHashSet<>();
        // Polls at most 180 times, 50 ms apart (about 9 s), idling the looper each round so the
        // countdown's posted updates run. The set keeps each distinct label once, in the order
        // first seen.
        for (int i = 0; i < 180 && dialog.isShowing(); i++) {
            texts.add(button.getText());
            Thread.sleep(50);
            dialog("twGiftBagDialog");
        }
        // The labels must run from (5) down to (0) in that order.
        assertTrue(texts.toString(), texts.toString().startsWith("[进入游戏(5), 进入游戏(4), 进入游戏(3), 进入游戏(2), 进入游戏(1), 进入游戏(0)"));
        // When the count ends, the quick dialog is expected to close and the notice dialog to
        // open.
        assertTrue(!dialog.isShowing() && dialog("twAuthenticationNoticeDialog").isShowing());
    }

    @Test
    public void registerQuickClosesAtOnce() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Replacing the pictures folder with a plain file makes the screenshot save fail, so the
        // failure toast is expected.
        assertTrue(pictures.delete() && pictures.createNewFile());
        // Both the close icon and the enter-game button must close the dialog at once and open the
        // notice.
        for (String id : new String[] {"eltator_iv_close_dia", "eltator_btn_entergame_afterregsuc"}) {
            Dialog dialog = quick();
            assertEquals("截图保存失败，请记下账号和密码", ShadowToast.getTextOfLatestToast());
            dialog.findViewById(TwUtils.addRInfo("id", id)).performClick();
            Dialog notice = dialog("twAuthenticationNoticeDialog");
            assertTrue(!dialog.isShowing() && notice.isShowing());
            // Dismissed so that the next round starts with no notice showing.
            notice.dismiss();
        }
    }

    @Test
    public void bindPhoneLinkOpensBindingDialog() {
        Dialog dialog = quick();
        // The bind-phone link is expected to replace the quick dialog with the binding dialog.
        view(dialog, "eltator_bindphone_afterregsuc").performClick();
        assertTrue(!dialog.isShowing() && dialog("twBindingPhoneDialog").isShowing());
    }

    Dialog agreement(DataDTO data) {
        // Builds the agreement dialog with data and a listener that appends "left" or "right" to
        // clicks. It then commits the dialog under the tag "agreement" and returns its Dialog once
        // the looper has run.
        TwTemporaryAgreementDialog fragment = new TwTemporaryAgreementDialog();
        fragment.setData(data);
        fragment.setOnButtonClickListener(new TwTemporaryAgreementDialog.OnButtonClickListener() {
            public void onLeftButtonClick() {
                clicks.append("left");
            }

            public void onRightButtonClick() {
                clicks.append("right");
            }
        });
        activity.getFragmentManager().beginTransaction().add(fragment, "agreement").commit();
        return dialog("agreement");
    }

    DataDTO data() {
        UserOnceDetailDTO detail = new UserOnceDetailDTO();
        // The service keyword appears twice and the secret keyword once; gameText2 holds the text
        // for the already-agreed case.
        detail.setGameText("读《服》和《私》，《服》");
        detail.setGameText2("已同意《私》");
        detail.setGameService(new UserOnceDetailDTO.LinkDTO());
        detail.getGameService().setKeyWord("《服》");
        detail.getGameService().setUrl("https://s");
        detail.setGameSecret(new UserOnceDetailDTO.LinkDTO());
        detail.getGameSecret().setKeyWord("《私》");
        detail.getGameSecret().setUrl("https://p");
        DataDTO data = new DataDTO();
        data.setUserOnceDetail(detail);
        return data;
    }

    String links(Dialog dialog) {
        TextView content = view(dialog, "eltator_tv_dialog_content");
        Spanned text = (Spanned) content.getText();
        StringBuilder links = new StringBuilder();
        // For each link span: click it, build the activity that the click started, and record the
        // span's text followed by the url its WebView loaded.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(content);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each click's
            // intent is read exactly once.
            Activity web = Robolectric.buildActivity(TwCommonWebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            View page = ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            links.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))
                    .append(shadowOf((WebView) page).getLastLoadedUrl()).append(' ');
        }
        return links.toString();
    }

    @Test
    public void agreementKeywordsOpenTheirPages() {
        Dialog dialog = agreement(data());
        // Each occurrence of a keyword yields its own link; the expected order lists both service
        // links before the secret one.
        assertEquals("《服》https://s 《服》https://s 《私》https://p ", links(dialog));
        // The left button is expected to close its dialog and reach onLeftButtonClick; the right
        // button, on a second dialog, reaches onRightButtonClick.
        view(dialog, "eltator_tv_dialog_lift").performClick();
        assertFalse(dialog.isShowing());
        view(agreement(data()), "eltator_tv_dialog_right").performClick();
        assertEquals("leftright", clicks.toString());
    }

    @Test
    public void agreementOnceAgreedOrWithoutData() {
        // With "agreement" stored as "1", the dialog is expected to show gameText2, hide the left
        // button (8 is View.GONE) and relabel the right one.
        SPUtils.put(activity, "agreement", "1");
        Dialog dialog = agreement(data());
        assertEquals("已同意《私》 8 我知道了", view(dialog, "eltator_tv_dialog_content").getText() + " "
                + view(dialog, "eltator_tv_dialog_lift").getVisibility() + " " + view(dialog, "eltator_tv_dialog_right").getText());
        dialog.dismiss();
        // null data must still show a dialog rather than fail.
        assertTrue(agreement(null).isShowing());
    }
}
