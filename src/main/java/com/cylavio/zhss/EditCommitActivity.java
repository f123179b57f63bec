/*
 * Overlay screen for writing either a public comment on an object or a private message in reply to
 * a comment. The intent extras decide the mode: a serialized comment under EXTRA_FRIEND_ID shows
 * the message panel, otherwise the comment panel is shown. Each send button posts its
 * trimmed-non-empty text through the API on the IO scheduler, and the result goes to a callback on
 * the main thread. Text watchers on both boxes keep the send buttons' state in step with their
 * content.
 */
package com.cylavio.zhss;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.HotCommitEntity;
import com.cylavio.zhss.util.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditCommitActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Intent extra key for the object the comment or message refers to.
   */
  public static String EXTRA_OBJ_KEY = "obj_key";

  /**
   * Despite its name, this extra carries a serialized HotCommitEntity.DataBean, not an id.
   */
  public static String EXTRA_FRIEND_ID = "friend_id";

  private String objKey;

  /**
   * Package-visible so CommitTextWatcher can enable the button and change its colour.
   */
  TextView sendView;
  TextView sendMessageView;

  /**
   * Non-null only when the screen was opened to reply privately to a comment.
   */
  private HotCommitEntity.DataBean commitData;

  private EditText editCommit;
  private EditText editMessage;

  private void sendCommit(String content) {
    ApiClient.createService(ApiService.class).postArticleComment(objKey, content)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EditCommitSuccessCallback(this, context));
  }

  private void sendPrivateMessage(String content) {
    // Needs commitData; its send button is only visible in message mode, where commitData is
    // non-null.
    String fuid = commitData.user.user_id;
    String commentId = commitData.id;
    ApiClient.createService(ApiService.class).sendArticleMessage(fuid, commentId, objKey, content)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EditCommitResultCallback(this, context));
  }

  private void initEditView() {
    LinearLayout llSendCommit = findViewById(R.id.ll_send_commit);
    sendView = findViewById(R.id.tv_send);
    sendView.setOnClickListener(this);
    RelativeLayout rlCommit = findViewById(R.id.rl_commit);
    // Tapping the area outside the input panels closes the screen (see onClick).
    rlCommit.setOnClickListener(this);
    editCommit = findViewById(R.id.et_edit_commit);
    editCommit.setFocusable(true);
    // Both boxes ask for the keyboard, but only one of their panels is visible in either mode.
    KeyboardUtils.showKeyboard(editCommit);
    editCommit.addTextChangedListener(new CommitTextWatcher(this));

    LinearLayout llSendMessage = findViewById(R.id.ll_send_message);
    editMessage = findViewById(R.id.et_edit_message);
    editMessage.setFocusable(true);
    KeyboardUtils.showKeyboard(editMessage);
    editMessage.addTextChangedListener(new EditCommitTextWatcher(this));
    sendMessageView = findViewById(R.id.tv_send_message);
    sendMessageView.setOnClickListener(this);

    // Picks the mode: a reply target shows only the message panel, otherwise only the comment
    // panel.
    if (commitData != null) {
      llSendCommit.setVisibility(View.GONE);
      llSendMessage.setVisibility(View.VISIBLE);
    } else {
      llSendCommit.setVisibility(View.VISIBLE);
      llSendMessage.setVisibility(View.GONE);
    }
  }

  @Override
  public void onRelease() {
  }

  @Override
  public void finish() {
    super.finish();

    // Hides the keyboard and applies the fade animation for closing, so the overlay does not leave
    // the keyboard open behind it.
    KeyboardUtils.hideKeyboard(this);
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_edit_commit;
  }

  @Override
  public void initData() {
    // Translucent status bar from API 19 onward, so the overlay also covers the status bar area.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    setTheme(R.style.StyleTransparentActivity);

    Intent intent = getIntent();
    if (intent.hasExtra(EXTRA_OBJ_KEY)) {
      objKey = intent.getStringExtra(EXTRA_OBJ_KEY);
    }

    if (intent.hasExtra(EXTRA_FRIEND_ID)) {
      // Present only when replying to a comment.
      commitData = (HotCommitEntity.DataBean) intent.getSerializableExtra(EXTRA_FRIEND_ID);
    }

    initEditView();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_commit:
        finish();
        break;

      case R.id.tv_send: {
        String content = editCommit.getText().toString();
        // Whitespace-only text is not sent, matching the watcher that greys out the button.
        if (content.trim().length() > 0) {
          sendCommit(content);
        }
        break;
      }

      case R.id.tv_send_message: {
        String content = editMessage.getText().toString();
        if (content.trim().length() > 0) {
          sendPrivateMessage(content);
        }
        break;
      }

      default:
        break;
    }
  }
}
