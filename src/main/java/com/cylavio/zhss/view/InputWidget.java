/*
 * Builds a compound input row from an inflated icon, an EditText and a password-visibility toggle
 * image, then applies custom XML attributes that it reads by plain attribute names from the
 * res-auto namespace. The two shorter constructors delegate to the three-argument one, which has
 * to inflate before it applies attributes because every setter touches the inflated views. Clicks
 * on the toggle go to a PasswordToggleListener, and the text watcher added by watchText is a
 * HintVisibilityWatcher; both are given this widget.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cylavio.zhss.R;

/**
 * describe：输入框
 */
public class InputWidget extends LinearLayout {
    private ImageView iconView;
    private EditText editText;
    ImageView showPwdView;
    /**
     * Records whether the password is displayed as plain characters; the constructor sets it from
     * isShowPwd.
     */
    boolean pwdShown = false;

    public InputWidget(Context context) {
        this(context, null);
    }

    public InputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // A widget created in code has no attributes, so the layout's defaults stay and no setter
        // runs.
        if (attrs == null)
            return;

        int iconRes = attrs.getAttributeResourceValue(namespace, "setIconSrc", 0);
        setIconSrc(iconRes);

        // Defaults to true, so without an isShowPwd attribute the text starts visible.
        pwdShown = attrs.getAttributeBooleanValue(namespace, "isShowPwd", true);
        setEditShowPwd(pwdShown);
        // This is applied after setEditShowPwd, so a custom image replaces the eye image chosen
        // there.
        int iconPwdRes = attrs.getAttributeResourceValue(namespace, "setPwdIconSrc", 0);
        setShowpwdSrc(iconPwdRes);

        // The toggle image is hidden unless isShowPwdIcon is true.
        boolean isPwd = attrs.getAttributeBooleanValue(namespace, "isShowPwdIcon", false);
        setIsPwd(isPwd);

        int hintRes = attrs.getAttributeResourceValue(namespace, "setHint", 0);
        if (hintRes != 0)
            setEditHint(hintRes);

        // This is applied last, so its type replaces the one setEditShowPwd set above; with no
        // setInputType attribute the value 0 maps to plain text.
        int inputType = attrs.getAttributeIntValue(namespace, "setInputType", 0);
        setInputType(inputType);
    }

    /**
     * Instance field initializers run right after super() and before the rest of the constructor
     * body, so namespace is already set when the attributes are read.
     */
    private final String namespace = "http://schemas.android.com/apk/res-auto";

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views to this LinearLayout and
        // returns this, so the lookups search the widget's own children.
        View root = inflate(context, R.layout.comment_input_form, this);
        iconView = root.findViewById(R.id.input_icon_iv);
        showPwdView = root.findViewById(R.id.input_showpwd_image);
        editText = root.findViewById(R.id.input_inputtext_et);
        showPwdView.setOnClickListener(new PasswordToggleListener(this));
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取输入内容
     *
     * @return 去掉首尾空白符后的内容
     */
    public String getText() {
        // Returns an empty string when the field is empty or holds only whitespace.
        return editText.getText().toString().trim();
    }

    /**
     * 监听输入变化以确定是否隐藏hint
     *
     * @param hint hint
     */
    public void watchText(String hint) {
        // Each call adds another watcher, and earlier watchers stay attached.
        editText.addTextChangedListener(new HintVisibilityWatcher(this, hint));
    }

    public void setEditHint(int hintRes) {
        if (hintRes != 0)
            editText.setHint(hintRes);
    }

    public void setEditHint(CharSequence hint) {
        if (hint != null)
            editText.setHint(hint);
    }

    public void setEditShowPwd(boolean isPwd) {
        if (isPwd) {
            // true shows the characters using the visible-password variation with one eye image;
            // false masks them with the other image.
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            showPwdView.setImageResource(R.mipmap.logo_register_third_blueeye);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            showPwdView.setImageResource(R.mipmap.logo_register_third_blackeye);
        }
    }

    public void setIconSrc(int iconRes) {
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
    }

    /**
     * Maps the attribute value 0–7 to an InputType, so 3 gives TYPE_CLASS_NUMBER; any other number
     * leaves TYPE_NULL.
     */
    public void setInputType(int inputType) {
        int type = InputType.TYPE_NULL;
        switch (inputType) {
            case 0:
                type = InputType.TYPE_CLASS_TEXT;
                break;
            case 1:
                type = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
                break;
            case 2:
                type = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT;
                break;
            case 3:
                type = InputType.TYPE_CLASS_NUMBER;
                break;
            case 4:
                type = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT;
                break;
            case 5:
                type = InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT | InputType.TYPE_CLASS_TEXT;
                break;
            case 6:
                type = InputType.TYPE_CLASS_PHONE;
                break;
            case 7:
                type = InputType.TYPE_TEXT_VARIATION_PHONETIC | InputType.TYPE_CLASS_TEXT;
                break;
            default:
                break;
        }
        editText.setInputType(type);
    }

    public void setIsPwd(boolean isPwd) {
        if (isPwd)
            showPwdView.setVisibility(VISIBLE);
        else
            showPwdView.setVisibility(GONE);
    }

    public void setShowpwdSrc(int showpwdRes) {
        if (showpwdRes != 0)
            showPwdView.setImageResource(showpwdRes);
    }
}
