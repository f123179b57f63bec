/*
 * Asks getUserInfo for the signed-in user's profile on start, and its callback fills the screen
 * through setUserInfoData, which also keeps the loaded values. Row taps open a photo picker, a sex
 * picker, a date picker or an area picker, each with its own listener class. A picked photo passes
 * through Luban and uploadAvatar. Back, from the arrow or the system, runs saveAndFinish, which
 * reads sex and birthday back from the TextViews, so whatever the listeners show there is what
 * gets sent.
 */
package com.cylavio.zhss;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.ProvinceEntity;
import com.cylavio.zhss.takephoto.PhotoSelectorActivity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.view.RoundImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * Edits the profile: avatar, sex, birthday and area. The avatar is uploaded as soon as it is
 * picked; the other fields are sent together when the screen is left, and only if something
 * changed.
 */
public class PersonInfoActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks, so results from other requests are ignored.
     */
    private static final int REQUEST_AVATAR = 100;
    /**
     * Sex options; gender 1 is the first, gender 2 the second, any other value shows blank.
     */
    private static final String[] SEXES = {"男", "女"};

    @BindView(R.id.iv_head)
    RoundImageView ivHead;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_birth)
    TextView tvBirth;

    @BindView(R.id.tv_area)
    TextView tvArea;

    DatePicker birthPicker;

    ProvinceEntity provinceEntity;

    /**
     * Chosen area parts. They start empty so that concatenating them before any load gives ""
     * rather than "null". saveAndFinish joins them for comparison and sends them separately.
     */
    String province = "";
    String city = "";
    String area = "";

    /**
     * The raw avatar label as the server stores it, not the display URL.
     */
    String avatar;

    /**
     * Set when the avatar was replaced; the other fields are compared with the loaded values.
     */
    boolean dataChanged;

    /**
     * Values as loaded. username and info are sent back unchanged on update, and the rest serve as
     * the baseline for change detection.
     */
    private String username;
    private String info;
    private int gender;
    private String birthday = "";
    private String loadedArea = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initData() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw under the status bar and asks for dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The request runs on an io thread and its result arrives on the main thread, where the
        // callback may touch views.
        ApiClient.createService(ApiService.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoCallback(this, context));
    }

    @OnClick({R.id.iv_mine_back, R.id.ll_head, R.id.ll_sex, R.id.ll_birth, R.id.ll_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_back:
                saveAndFinish();
                break;
            case R.id.ll_head:
                // One picture; PhotoSelectorActivity returns it under "paths".
                startActivityForResult(new Intent(this, PhotoSelectorActivity.class).putExtra("max_count", 1), REQUEST_AVATAR);
                break;
            case R.id.ll_sex:
                OptionPicker sexPicker = new OptionPicker(this, SEXES);
                // Only gender 2 starts on the second option; 0, 1 or any other value starts on the
                // first.
                sexPicker.setSelectedIndex(gender == 2 ? 1 : 0);
                sexPicker.setOnOptionPickListener(new PersonInfoSexPickerListener(this));
                sexPicker.show();
                break;
            case R.id.ll_birth:
                showBirthPicker();
                break;
            case R.id.ll_area:
                // provinceEntity is reused afterwards, but a new picker is built on every tap.
                if (provinceEntity == null) {
                    // Reads assets/city_address.json once, on the first use of the area picker.
                    provinceEntity = new ProvinceEntity(context);
                }
                OptionsPickerView areaPicker = new OptionsPickerView.Builder(this, new PersonInfoAreaPickListener(this)).build();
                areaPicker.setPicker(provinceEntity.getProvince(), provinceEntity.getCity(), provinceEntity.getArea());
                areaPicker.show();
                break;
        }
    }

    private void showBirthPicker() {
        Calendar now = Calendar.getInstance();
        birthPicker = new DatePicker(this);
        birthPicker.setRangeStart(1900, 1, 1);
        // The range runs from 1900-01-01 to today. Calendar.MONTH counts from 0, so March gives 2
        // + 1 = 3.
        birthPicker.setRangeEnd(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // Starts on the shown birthday when it reads as yyyy-MM-dd.
        String[] date = tvBirth.getText().toString().split("-");
        // For example, "1990-05-17" splits into three parts and preselects that date. An empty
        // text splits into one part and keeps the picker's default. A non-numeric part only logs
        // and also keeps the default.
        if (date.length == 3) {
            try {
                birthPicker.setSelectedItem(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        birthPicker.setOnDatePickListener(new PersonInfoDateListener(this));
        birthPicker.setOnWheelListener(new PersonInfoPickerListener(this));
        birthPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. Only the first returned path is
        // used.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            if (paths != null && paths.size() > 0) {
                // GIFs skip compression (NotGifFilter); the result goes to uploadAvatar.
                Luban.with(this)
                        .load(paths.get(0))
                        .ignoreBy(100)
                        .filter(new NotGifFilter(this))
                        .setCompressListener(new PersonInfoCompressListener(this))
                        .launch();
            }
        }
    }

    /**
     * Fills the screen from the profile in getUserInfo's resultObj.
     */
    final void setUserInfoData(JSONObject userInfo) {
        username = getText(userInfo, "username");
        info = getText(userInfo, "info");
        avatar = getText(userInfo, "avator");
        // optInt gives 0 when gender is missing or not a number, and the sex then shows blank.
        gender = userInfo.optInt("gender");
        birthday = getText(userInfo, "birthday");
        province = getText(userInfo, "province");
        city = getText(userInfo, "city");
        area = getText(userInfo, "area");
        // For example, parts A, B and C give "ABC". The area text shows this joined string, and
        // saveAndFinish compares against it.
        loadedArea = province + city + area;

        // The server label is turned into a loadable URL, with a placeholder shown while it loads.
        GlideUtils.with2(context).load(ImageUrlUtil.resourceUrl(avatar)).placeholder(R.mipmap.img_empty).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(ivHead);
        // Gender 1 reads SEXES[0] and 2 reads SEXES[1]; the guard keeps other values from indexing
        // out of range.
        tvSex.setText(gender == 1 || gender == 2 ? SEXES[gender - 1] : "");
        tvBirth.setText(birthday);
        setAreaText(loadedArea);
    }

    /**
     * The value of key, or "" when it is missing or null.
     */
    private static String getText(JSONObject object, String key) {
        // isNull is true for both a missing key and JSON null. optString alone would turn JSON
        // null into the text "null".
        return object.isNull(key) ? "" : object.optString(key);
    }

    final void setAreaText(String areaText) {
        tvArea.setText(areaText);
    }

    /**
     * Width and height of the image file, read without decoding its pixels.
     */
    final int[] getImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding, decodeFile returns no bitmap and only sets outWidth and
        // outHeight. An unreadable file leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Sends the image as multipart part "file"; PersonInfoAvatarCallback stores the returned label
     * in avatar and shows it.
     */
    final void uploadAvatar(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The file is read from disk when the request body is written, so it must still exist when
        // the upload runs.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        ApiClient.createService(ApiService.class)
                .uploadAvatar(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoAvatarCallback(this, context));
    }

    @Override
    public void onBackPressed() {
        // System back saves too, so both ways out run the same change check.
        saveAndFinish();
    }

    /**
     * Sends the profile when the avatar, sex, birthday or area changed, then closes;
     * PersonInfoUpdateCallback announces UPDATE_USER_INFO.
     */
    private void saveAndFinish() {
        String sex = tvSex.getText().toString();
        // A blank sex text keeps the loaded gender. The first option's text gives 1 and any other
        // text gives 2.
        int newGender = TextUtils.isEmpty(sex) ? gender : (SEXES[0].equals(sex) ? 1 : 2);
        String newBirthday = tvBirth.getText().toString();
        String newArea = province + city + area;
        // For example, with loaded gender 1, switching to the second sex gives newGender 2 and one
        // update call. With nothing changed and no new avatar, no request is sent.
        if (dataChanged || newGender != gender || !newBirthday.equals(birthday) || !newArea.equals(loadedArea)) {
            ApiClient.createService(ApiService.class)
                    .updateUserInfo(username, newGender, newBirthday, info, avatar, province, city, area)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PersonInfoUpdateCallback(this, context));
        }
        // The screen finishes at once; the update's result arrives later through its callback.
        finish();
    }

    @Override
    public void onRelease() {

    }
}
