/*
 * Shows a private-message thread tied to one comment on one object, and lets the user reply to it.
 * initData binds the views and reads the DataBean that start passed under the "friend_id" extra.
 * initViews2 then builds the list and its object header, and loadMessages requests the thread.
 * Requests run on the IO scheduler and deliver on the main thread to callback objects that receive
 * this activity. bindLetters turns the current letterEntity into list rows and decides whether the
 * reply box can be used.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.PersonalLetterDetailAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.cylavio.zhss.util.DateUtils;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.KeyboardUtils;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PersonLetterDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;

    @BindView(R.id.rlv_all_user_list)
    RecyclerView recyclerView;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    PersonalLetterDetailAdapter letterAdapter;

    @BindView(R.id.ll_letter_back)
    LinearLayout llLetterBack;
    @BindView(R.id.send_message_btn)
    Button send_message_btn;
    @BindView(R.id.content_et)
    EditText content_et;
    /**
     * Set once in initData; every request and header field reads its user_info, comment_info and
     * obj_info, so it must be non-null before initViews2 and loadMessages run.
     */
    private PersonalLetterEntity.DataBean letter;

    /**
     * Read by bindLetters, so it has to be assigned before bindLetters is called.
     */
    PersonalLetterEntity letterEntity;
    List<PersonalLetterEntity.DataBean> letterList;

    int currentIndex = -1;

    private Unbinder unbinder9;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_letter_detail;
    }

    @Override
    public void initData() {
        // Binding comes first because initViews2 writes to the bound views right after it.
        unbinder9 = ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Lets the content draw under the status bar and asks for dark status bar icons.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        letter = (PersonalLetterEntity.DataBean) getIntent().getSerializableExtra("friend_id");
        initViews2();
        loadMessages();
    }

    @Override
    @OnClick({R.id.iv_mine_back, R.id.send_message_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_mine_back:
                finish();
                break;
            // The text is read before the field is cleared, so sendReply gets what the user typed.
            case R.id.send_message_btn:
                sendReply(content_et.getText().toString());
                content_et.setText("");
                KeyboardUtils.hideKeyboard(PersonLetterDetailActivity.this);
                break;
        }
    }

    //获取私信对话
    final void loadMessages() {
        // The thread is keyed by the friend, the comment and the object from the DataBean passed
        // in; sendReply sends the same three values with a reply.
        String user_id = letter.user_info.friend_id;
        String comment_id = letter.comment_info.comment_id;
        String obj_key = letter.obj_info.obj_key;
        ApiClient.createService(ApiService.class)
                .sendMessage(user_id, comment_id, obj_key, 50, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonLetterDetailCallback(this, context));
    }

    /**
     * Looks up letters by key and reports to PersonLetterReloadCallback, the same callback that a
     * sent reply uses.
     */
    private void queryByKey(String letter_key) {
        ApiClient.createService(ApiService.class)
                .getLetterByKey(letter_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonLetterReloadCallback(this, context));
    }

    final void bindLetters() {
        // Each letter gets the row type the adapter uses: 0 when its sender is the signed-in user
        // id from prefs, 1 otherwise. If no id is stored, the null default makes equals false, so
        // every letter gets type 1.
        if (letterEntity.data != null && letterEntity.data.size() > 0) {
            for (PersonalLetterEntity.DataBean letter : letterEntity.data) {
                String user_id = PrefsUtils.getString(context, PrefsUtils.userId, null);
                if (letter.sender_id.equals(user_id)) {
                    letter.itemType = 0;
                } else {
                    letter.itemType = 1;
                }
                // Letters are appended and the list is not cleared here, so a second call adds its
                // rows after those already shown.
                letterList.add(letter);
            }
        }
        // The adapter is notified before the empty check, so the list redraws even when the
        // response has no letters.
        letterAdapter.notifyDataSetChanged();
        if (letterEntity.data == null || letterEntity.data.isEmpty()) {
            return;
        }

        // Only the first letter of the response sets the input state. If the signed-in user sent
        // it, the send button is disabled and the field becomes unfocusable with a 14dp hint.
        // Otherwise the field becomes editable and the hint is cleared.
        if (letterEntity.data.get(0).sender_id.equals(PrefsUtils.getString(context, PrefsUtils.userId, null))) {
            send_message_btn.setEnabled(false);
            SpannableString hintText = new SpannableString(getString(R.string.back_person_letter_hint));
            // The true flag makes 14 a dip value rather than pixels.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            hintText.setSpan(ass, 0, hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content_et.setHint(new SpannableString(hintText));
            content_et.setFocusable(false);
        } else {
            send_message_btn.setEnabled(true);
            content_et.setFocusable(true); //点击即变成可编辑模式
            content_et.setFocusableInTouchMode(true);
            content_et.setHint("");
        }
    }

    private void initViews2() {
        tvMineTitle.setText(letter.user_info.username);
        llLetterBack.setVisibility(View.VISIBLE);

        // Only pull-to-refresh is on; there is no load-more paging.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // letterList is created before the adapter and handed to it, so rows that bindLetters adds
        // later show through this same adapter.
        letterList = new ArrayList<>();

        letterAdapter = new PersonalLetterDetailAdapter(letterList);
        //加载列表的头  对方说xxx ， 等
        View layout = getLayoutInflater().inflate(R.layout.include_personal_letter_obj, null);
        ImageView iv_head = layout.findViewById(R.id.iv_user_avatar);
        TextView tv_username = layout.findViewById(R.id.tv_username);
        TextView tv_ctime = layout.findViewById(R.id.tv_c_time);
        TextView tv_like = layout.findViewById(R.id.praise_tv);
        TextView tv_content = layout.findViewById(R.id.comment_content_tv);

        ImageLoader.loadAvatar(context, iv_head, letter.user_info.avator);
        tv_username.setText(letter.user_info.username);
        tv_ctime.setText(DateUtils.normalizeDateTime(letter.comment_info.ctime));
        tv_like.setText(String.valueOf(letter.comment_info.like_num));
        tv_content.setText(letter.comment_info.content);

        TextView tv_title = layout.findViewById(R.id.title_tv);
        TextView tv_cname = layout.findViewById(R.id.tv_cname_one);
        TextView tv_comment = layout.findViewById(R.id.tv_commit_one);
        TextView tv_good = layout.findViewById(R.id.tv_praise_one);
        ImageView iv_image = layout.findViewById(R.id.obj_img_iv);
        LinearLayout ll_obj = layout.findViewById(R.id.object_ll);
        LinearLayout letter_tip_ll = layout.findViewById(R.id.letter_tip_ll);
        letter_tip_ll.setVisibility(View.VISIBLE);

        tv_title.setText(letter.obj_info.obj_name);
        tv_cname.setText(letter.obj_info.concept_name);
        // A count of 0 leaves the layout's own text in place instead of showing "0".
        if (letter.obj_info.comment != 0) {
            tv_comment.setText(String.valueOf(letter.obj_info.comment));
        }
        if (letter.obj_info.good != 0) {
            tv_good.setText(String.valueOf(letter.obj_info.good));
        }
        // Tapping the object block opens its detail page by obj_key.
        ll_obj.setOnClickListener(v -> {
            Navigator.openDetail(context, letter.obj_info.obj_key);
        });
        ImageLoader.loadImage(context, iv_image, letter.obj_info.image);
        // Because reverseLayout is set below, the adapter's last position is drawn at the top, so
        // this footer appears above the messages.
        letterAdapter.addFooterView(layout);
        recyclerView.setAdapter(letterAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new PersonLetterRefreshListener(this));
    }

    private void sendReply(String replyEdit) {
        String user_id = letter.user_info.friend_id;
        String comment_id = letter.comment_info.comment_id;
        String obj_key = letter.obj_info.obj_key;
        String content = replyEdit;
        ApiClient.createService(ApiService.class)
                .sendArticleMessage(user_id, comment_id, obj_key, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonLetterReloadCallback(this, context));
    }

    @Override
    public void onRelease() {
        // unbinder9 is assigned only in initData, so release relies on initData having run.
        unbinder9.unbind();
    }

    /**
     * Passes the whole DataBean as a Serializable extra under "friend_id", the key initData reads
     * back, so the two keys must stay the same.
     */
    public static void start(Context context, PersonalLetterEntity.DataBean data) {
        Intent intent = new Intent(context, PersonLetterDetailActivity.class);
        intent.putExtra("friend_id", data);
        context.startActivity(intent);
    }
}
