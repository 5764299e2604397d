/*
 * Shows a confirmation dialog chosen by the "number" intent extra: 1 asks whether to buy a
 * section, and 2 asks whether to keep playing without wifi. Each choice is reported through
 * EventBus, and then the activity finishes. The buy confirmation instead calls the presenter's
 * paySection, and the activity stays open until the result arrives in onPaysuccess.
 */
package com.garveto.hdbaiting.ui.play.dialog;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.eventBus.CanclePaySectionEvent;
import com.garveto.hdbaiting.eventBus.NoWifiPlayEvent;
import com.garveto.hdbaiting.eventBus.PayCurSectionSucEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.service.PlayerService;

import de.greenrobot.event.EventBus;

//付款，wifi提醒确认框
public class DialogActivity extends BaseActivity<DialogContract.Presenter> implements DialogContract.View {
	
	private final static String tag = DialogActivity.class.getSimpleName();

	public final static String BUY = "com.garveto.jinyong.BUY";
	public final static String PLAY = "com.garveto.jinyong.PLAY";
	public final static String EXIT = "com.garveto.jinyong.EXIT";
	public final static String CANCLE = "com.garveto.jinyong.CANCLE";

	private DialogPresenter mDialogPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
	}

	@Override
	public String setVbText() {
		return null;
	}

	@Override
	public void initView() {
		initApi();
		// The presenter is kept in a field so the buy callback can call paySection on it later.
		mDialogPresenter = new DialogPresenter(this);
		createPresenter(mDialogPresenter);

		// Any other value, including the -1 default when the extra is missing, shows no dialog and
		// leaves only the touch-to-close behaviour.
		int number = getIntent().getIntExtra("number",-1);
		if(number==1){
			BookSectionEntity section = (BookSectionEntity) getIntent().getSerializableExtra("section");
			showBuyDialog(section);
		}
		else if(number==2){
			long sectionId = getIntent().getLongExtra("sectionId",-1);
			showNetDialog(sectionId);
		}

	}

	@Override
	public void bindEvent() {

	}

	private void exit() {
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		exit();
		return true;
	}
	private void showNetDialog(final long sectionId) {
		ViewHelp.showAlertDialog(this, getResources().getString(
				R.string.not_wifi_now), getResources().getString(R.string.go_on),
				getResources().getString(R.string.cancel), new Runnable() {

					@Override
					public void run() {
						// Continuing sends true with the section id so a listener can resume that
						// section; cancelling sends false with -1.
						EventBus.getDefault().post(new NoWifiPlayEvent(true,sectionId));
						exit();
					}
				}, new Runnable() {

					@Override
					public void run() {
						EventBus.getDefault().post(new NoWifiPlayEvent(false,-1l));
						exit();
					}
				});

	}

	public void showBuyDialog(final BookSectionEntity section){

		// The prompt wraps the section price in resource text, so a price of 5 places "花5" between
		// the tip text and the currency and buy words.
		String price = getResources().getString(R.string.tips_confim)+"花"+section.pricing.price+getResources().getString(R.string.lang_bi)+getResources().getString(R.string.buy);
		ViewHelp.showAlertDialog(this, price, getResources().getString(R.string.confirm),
				getResources().getString(R.string.cancel), new Runnable() {

					@Override
					public void run() {
						// Without a login the user gets a prompt and the dialog closes with no
						// payment and no event.
						if(MyApplication.getInstance().checkLogin(DialogActivity.this)){
							mDialogPresenter.paySection("section", section.section.id.intValue());
						}else {
							Toast.makeText(DialogActivity.this,R.string.login_or_regist,Toast.LENGTH_SHORT).show();
							exit();
						}
					}
				}, new Runnable() {

					@Override
					public void run() {
						// Cancelling a purchase is reported as CanclePaySectionEvent(true) before
						// closing.
						EventBus.getDefault().post(new CanclePaySectionEvent(true));
						exit();
					}
				});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onPaysuccess(PayNowEntity entity) {
		int code = entity.code;
		long id = entity.id;
		String msg = entity.msg;
		// A positive id marks the purchase as successful; otherwise the returned msg is shown as
		// the tip.
		if (id > 0) {
			ViewHelp.showTips(this,
					getResources().getString(R.string.success_to_buy));
			// PlayerService.mBookId is read as a static field, and the refresh event goes out only
			// when it is above zero.
			long bookId = PlayerService.mBookId;
			if (bookId > 0) {//购买当前章节，刷新页面，否则不刷新
				EventBus.getDefault().post(new PayCurSectionSucEvent(bookId));
			}
		}else {
			ViewHelp.showTips(this,msg);
		}
		// The dialog closes after either outcome.
		exit();
	}

	@Override
	public void hideLoading() {

	}
}
