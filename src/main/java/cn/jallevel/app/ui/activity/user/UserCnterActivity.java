/*
 * Runs the user center: shows the current user's avatar, nickname and coins, opens a page for each
 * menu row, and lets the user replace the avatar. This activity is the ChangeHeaderListener passed
 * to ChangeHeaderDialog, so the user's choice arrives in onTakePhoto, onSelectPic or onCancel. The
 * image returned to onActivityResult is read into bytes, Base64-encoded and posted by uploadFace.
 * showUser reads AppConfig.currentUser; it runs on each resume while logged in and again after a
 * successful upload.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.NewPsdActivity;
import cn.jallevel.app.ui.adapter.usercenter.UsercenterAdapter;
import cn.jallevel.app.ui.dialog.ChangeHeaderDialog;
import cn.jallevel.app.ui.dialog.ChangeHeaderDialog.ChangeHeaderListener;
import cn.jallevel.app.ui.dialog.UserExitDialog;
import cn.jallevel.app.util.common.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 用户中心：头像、金币及各功能菜单
 */
public class UserCnterActivity extends Activity implements AdapterView.OnItemClickListener,
		ChangeHeaderListener {
	/** 拍照 */
	private static final int REQUEST_TAKE_PHOTO = 1;
	/** 从相册选择 */
	private static final int REQUEST_SELECT_PIC = 2;
	/** 菜单各项打开的页面，顺序同 UsercenterAdapter */
	private static final Class[] PAGES = { PrePaidActivity.class, DrawingActivity.class,
			AcountDetailsActivity.class, ScroreDetailsActivity.class, FootballGuessActivity.class,
			CheckOutActivity.class, UserFollowActivity.class, BasicsActivity.class, IdentityActivity.class,
			NewPsdActivity.class };

	private ImageView faceImage;
	private TextView nickNameText;
	private TextView coinText;
	/**
	 * The name reported to analytics at page start and page end.
	 */
	private String pageName = "用户中心";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_center);
		AppUtils.initTitleBar(this, R.string.user_center_title);
		faceImage = (ImageView) findViewById(R.id.iv_user_center_face);
		nickNameText = (TextView) findViewById(R.id.tv_user_center_nick_name);
		coinText = (TextView) findViewById(R.id.tv_user_center_coin);
		faceImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog receives this activity twice: once as its context and once as the
				// listener for the photo choice.
				new ChangeHeaderDialog(UserCnterActivity.this, UserCnterActivity.this).show();
			}
		});
		TextView noticeEntry = (TextView) findViewById(R.id.head_tv_content);
		noticeEntry.setText(R.string.notify_title);
		noticeEntry.setVisibility(View.VISIBLE);
		noticeEntry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// MainActivity may have no instance, so the new-notice mark is cleared only when
				// one exists. The notice page opens either way.
				if(MainActivity.getInstance() != null){
					MainActivity.getInstance().showNewNoticeMark(false);
				}
				startActivity(new Intent(UserCnterActivity.this, NoticationActivity.class));
			}
		});
		ListView listView = (ListView) findViewById(R.id.lv_user_center);
		listView.setAdapter(new UsercenterAdapter(this));
		listView.setOnItemClickListener(this);
	}

	/** 显示头像、昵称和金币 */
	private void showUser() {
		// There is no null check on the user. Callers run this only after checking login in
		// onResume, or after an upload.
		User user = AppConfig.currentUser;
		nickNameText.setText(user.getNickName());
		coinText.setText(getString(R.string.user_center_coin, user.getCoin()));
		// The placeholder is set first, and an empty face URL skips the image load, so the
		// placeholder stays.
		faceImage.setImageResource(R.drawable.ic_set_nomal_avatar);
		if (!AppUtils.isEmpty(user.getFace())) {
			ImageLoader.getInstance().displayImage(user.getFace(), faceImage);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows map by index into PAGES; for example, position 4 opens FootballGuessActivity.
		// Position 10 or later, past the ten pages, opens the exit dialog.
		if (position < PAGES.length) {
			startActivity(new Intent(this, PAGES[position]));
		} else {
			new UserExitDialog(this).show();
		}
	}

	@Override
	public void onTakePhoto() {
		// Without an output URI, the camera returns only a small bitmap under the "data" extra,
		// which onActivityResult reads.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
	}

	@Override
	public void onSelectPic() {
		startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_SELECT_PIC);
	}

	/**
	 * Nothing needs undoing when the dialog is dismissed without a choice.
	 */
	@Override
	public void onCancel() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result without an Intent stops here, before any bytes are read.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The camera thumbnail is re-encoded as JPEG at quality 90. A picked image is instead
			// copied byte for byte from its content URI in 4 KB chunks.
			if (requestCode == REQUEST_TAKE_PHOTO) {
				((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else if (requestCode == REQUEST_SELECT_PIC) {
				InputStream in = getContentResolver().openInputStream(data.getData());
				try {
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
				} finally {
					// Closed in finally so the stream is released even when a read fails.
					in.close();
				}
			}
			// Any failure while reading is logged by the catch below, and no upload starts.
			uploadFace(out.toByteArray());
		} catch (Exception e) {
			AppUtils.logError("读取头像图片失败", e);
		}
	}

	/** 上传新头像 */
	private void uploadFace(byte[] image) {
		RequestParams params = AppUtils.createParams();
		// NO_WRAP produces one Base64 line with no line breaks, sent as the face parameter.
		params.put("face", Base64.encodeToString(image, Base64.NO_WRAP));
		AppUtils.post(AppConfig.baseUrl + "/Api/User/uploadFace", params, new SaveUserCallback(this) {
			// onSaved, overridden from SaveUserCallback, refreshes the header from
			// AppConfig.currentUser and confirms the change with a toast.
			@Override
			void onSaved() {
				showUser();
				AppUtils.showToast(UserCnterActivity.this, R.string.change_header_sucess);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Guarded because showUser reads currentUser without a null check.
		if (AppConfig.isLoggedIn()) {
			showUser();
		}
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
}
