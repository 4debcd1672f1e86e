/*
 * Shows a one-time game agreement dialog whose text turns given keywords into tappable links that
 * open a web page. The caller must pass the data through setData before the dialog is shown,
 * because initView reads it when building the view. A stored "agreement" preference picks between
 * the first-time text with two buttons and an alternate text with a single acknowledge button.
 * Button taps dismiss the dialog, then notify an optional OnButtonClickListener.
 */
package com.eltator.gamesdk.dialog;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.eltator.game.sdk.connect.TwConnectSDK;
import com.eltator.gamesdk.activity.TwCommonWebActivity;
import com.eltator.gamesdk.log.Log;
import com.eltator.gamesdk.net.model.InitBeforeBean;
import com.eltator.gamesdk.utils.SPUtils;
import com.eltator.gamesdk.utils.TwUtils;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * @ClassName : TwTemporaryAgreementDialog
 * @Description : 游戏临时协议弹窗
 */
public class TwTemporaryAgreementDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView mTextViewContent;
    private TextView mTextViewLeft;
    private TextView mTextViewRight;

    private OnButtonClickListener mOnButtonClickListener;

    private InitBeforeBean.DataDTO dataDTO;
    private InitBeforeBean.DataDTO.UserOnceDetailDTO userOnceDetailDTO;

    /**
     * Each keyword and its URL share the same array index. Every literal occurrence of a keyword
     * gets a span that opens TwCommonWebActivity with that URL.
     */
    private SpannableString getSpannableString(String text, String[] keyWord, String[] url) {
        SpannableString span = new SpannableString(text);
        try {
            for (int i = 0; i < keyWord.length; i++) {
                // Pattern.quote makes the keyword match literally. A limit of -1 keeps trailing
                // empty pieces, so a keyword at the very end still counts as an occurrence.
                String[] split = text.split(Pattern.quote(keyWord[i]), -1);
                Log.e("eltator", Arrays.toString(split));
                if (split.length > 1) {
                    int start = 0;
                    for (int j = 0; j < split.length - 1; j++) {
                        // start becomes the end of the j-th occurrence. For example, in "read AB
                        // and AB" split on "AB" into ["read ", " and ", ""], spans cover 5..7 and
                        // 12..14.
                        start = start + split[j].length() + keyWord[i].length();
                        // A copy of i is needed because the anonymous span may only capture
                        // effectively final locals.
                        int finalI = i;
                        span.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                getActivity().startActivity(new Intent(getActivity(), TwCommonWebActivity.class).putExtra("url", url[finalI]));
                            }
                        }, start - keyWord[i].length(), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return span;
    }


    @Override
    public String getLayoutId() {
        return "eltator_dialog_temporary_agreement";
    }


    @Override
    public void initView(View v) {
        // Without data the method returns before finding views, so neither button gets a listener
        // and the text stays as the layout defines it.
        userOnceDetailDTO = dataDTO == null ? null : dataDTO.getUserOnceDetail();
        if (userOnceDetailDTO == null) {
            Log.e("eltator", "协议数据为 null");
            return;
        }
        mTextViewContent = v.findViewById(TwUtils.addRInfo("id", "eltator_tv_dialog_content"));
        mTextViewLeft = v.findViewById(TwUtils.addRInfo("id", "eltator_tv_dialog_lift"));
        mTextViewRight = v.findViewById(TwUtils.addRInfo("id", "eltator_tv_dialog_right"));

        mTextViewLeft.setOnClickListener(this);
        mTextViewRight.setOnClickListener(this);

        String text;
        // An empty or missing "agreement" preference shows getGameText with both buttons.
        // Otherwise getGameText2 is shown with only the right button, relabelled as an
        // acknowledgement.
        if (TextUtils.isEmpty((String) SPUtils.get(TwConnectSDK.getInstance().getActivity(), "agreement", ""))) {
            text = userOnceDetailDTO.getGameText();
        } else {
            text = userOnceDetailDTO.getGameText2();
            mTextViewLeft.setVisibility(View.GONE);
            mTextViewRight.setText("我知道了");
        }

        String[] keyWords = {
                userOnceDetailDTO.getGameService().getKeyWord(),
                userOnceDetailDTO.getGameSecret().getKeyWord()
        };
        String[] urls = {
                userOnceDetailDTO.getGameService().getUrl(),
                userOnceDetailDTO.getGameSecret().getUrl()
        };
        mTextViewContent.setText(getSpannableString(text, keyWords, urls));
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        mTextViewContent.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @Override
    public void onClick(View v) {
        if (v == mTextViewLeft) {
            // The dialog is dismissed before the callback, so the listener runs with the dialog
            // already closing.
            this.dismiss();
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onLeftButtonClick();
            }
        } else if (v == mTextViewRight) {
            this.dismiss();
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onRightButtonClick();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (getDialog() != null && getDialog().getWindow() != null) {
            //设置宽高
            if (dm.widthPixels > dm.heightPixels) {
                // Both sides come from the shorter screen edge, 0.8 for width and 0.83 for height.
                // For example, a 1080-pixel short edge gives 864x896 in either orientation.
                getDialog().getWindow().setLayout((int) (dm.heightPixels * 0.8), (int) (dm.heightPixels * 0.83));
            } else {
                getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), (int) (dm.widthPixels * 0.83));

            }
        }
    }

    /**
     * This must be called before the dialog is shown, since initView reads dataDTO when the view
     * is built.
     */
    public void setData(InitBeforeBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * The left callback follows the left button, which is hidden in the alternate-text mode. In
     * that mode only onRightButtonClick can fire.
     */
    public interface OnButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}
