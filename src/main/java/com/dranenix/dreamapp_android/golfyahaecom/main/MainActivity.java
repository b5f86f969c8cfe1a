/*
 * Hosts the app's main WebView screen. On creation it launches the intro screen for a result,
 * wires the bottom buttons, builds the helper objects and configures the main WebView. Its events
 * go to small handler classes that reach back into this activity's package-private fields. When a
 * page opens a new window, openPopupWindow builds a full-screen dialog holding a second WebView
 * and hands that WebView to the page. The close handlers and PopupKeyListener later tear down
 * whichever popup is stored in popupDialog and popupWebView. Intro and permission results end in
 * pushManager.setDevice(). Push extras arriving at launch or through onNewIntent either show a
 * dialog or open their link directly.
 */
package com.dranenix.dreamapp_android.golfyahaecom.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dranenix.dreamapp_android.push.InstallPreferences;
import com.dranenix.dreamapp_android.push.Logger;
import com.dranenix.dreamapp_android.push.PushHelper;
import com.dranenix.dreamapp_android.push.R;
import com.dranenix.dreamapp_android.golfyahaecom.intro.IntroActivity;
import com.dranenix.dreamapp_android.golfyahaecom.list.PushListActivity;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.AppLinkHandler;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.CustomWebChromeClient;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.CustomWebViewClient;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.PopupChromeClient;
import com.dranenix.dreamapp_android.golfyahaecom.main.webview.UrlWebViewClient;
import com.dranenix.dreamapp_android.golfyahaecom.setting.SettingActivity;

import java.util.ArrayList;

/**
 * 메인화면
 * 앱딥링크 처리 및 각종 버튼
 */

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	//동일태그
	private static final String TAG = "MainActivity";

	//리스너 변수
	ValueCallback<Uri[]> fileChooserCallback  ;

	//Dialog variable
	Dialog popupDialog;

	//Webview variable
	WebView mainWebView;
	/**
	 * popupDialog and popupWebView always hold the most recently opened popup; each
	 * openPopupWindow call overwrites both, and every close path destroys and dismisses through
	 * these fields.
	 */
	WebView popupWebView;

	//Progressbar variable
	ProgressBar progressBar;

	//프로그램 변수
	boolean backPressed = false; //뒤로가기 누른 상태
	String shareUrl; //공유하기 URL 저장

	//도우미 모듈
	PushHelper pushManager; //푸시 도우미
	InstallPreferences permissionHelper; //권한요청 도우미
	AppLinkHandler appLinkHandler;   //웹뷰 URL분석 도우미

	//뷰 변수
	private ConstraintLayout bottomLayout;//하단 버튼모음 레이아웃
	private ImageView btnBack,btnForward,btnRefresh,btnHome,btnList,btnShare,btnSetting;//하단 버튼모음 메뉴
	//----------------------------------------------------------------------------------------------------- > WV
	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView(WebView webView,
								  WebViewClient wvClient, WebChromeClient wvChromeClient) {

		// Applies the shared settings to both the main and the popup WebView. The clients are
		// attached first, so callbacks registered on them later in initWebViews or openPopupWindow
		// still take effect, because those callbacks live on the client objects.
		webView.setWebViewClient(wvClient);
		webView.setWebChromeClient(wvChromeClient);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// Every load goes to the network with no cached copy, so reload and back navigation
		// refetch pages.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		// A fixed 100 percent text zoom keeps the system font-size setting from rescaling page
		// text.
		webView.getSettings().setTextZoom(100);

		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		// Appends app markers to whatever agent the WebView currently reports. Each WebView is
		// configured once, so the suffix appears once; configuring the same WebView twice would
		// append it again.
		webView.getSettings().setUserAgentString(
				webView.getSettings().getUserAgentString() + " AOSAPP=sampleshop; APPVER=2.4.9;");

		Logger.log(TAG, "initWebViewSetting()",
				"useragent = " + webView.getSettings().getUserAgentString());
	}

	//----------------------------------------------------------------------------------------------------- > WV CALLBACK

	void openUrl(String url){
		// Every in-app navigation goes through here into the main WebView: the home button, push
		// links and the payment download button.
		mainWebView.loadUrl(url);
	}

	//푸시 링크 바로가기 (웹 링크만)
	void openPushLink(String link){
		if (!TextUtils.isEmpty(link) && !link.contains("file://")){
			String scheme = Uri.parse(link.trim()).getScheme();
			if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)){
				openUrl(link);
			}
		}
	}

	/**
	 * Called from MainCreateWindowHandler when the main page requests a new window. The dialog
	 * must exist and its WebView must be configured before resultMsg is sent, because the page's
	 * window starts loading into popupWebView as soon as the message is delivered.
	 */
	void openPopupWindow(Message resultMsg){

		// A full-screen theme with no title bar, so the popup WebView covers the whole screen.
		popupDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
		View layout = View.inflate(this, R.layout.dialog_window_webview, null);
		ImageView btnWindowClose = layout.findViewById(R.id.iv_window_close);
		popupWebView = layout.findViewById(R.id.wv_window);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			popupWebView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		UrlWebViewClient webViewClientClass = new UrlWebViewClient();
		PopupChromeClient wvChromeClient = new PopupChromeClient();

		// The popup uses its own clients. URL decisions go to appLinkHandler through
		// MainUrlOverrideHandler, nested window requests are refused, and window.close() dismisses
		// this dialog.
		configureWebView(popupWebView, webViewClientClass,  wvChromeClient);

		popupDialog.setContentView(layout);

		popupDialog.setOnKeyListener(new PopupKeyListener(this));

		popupDialog.show();

		//WEB VIEW
		webViewClientClass.setUrlOverrideListener(new MainUrlOverrideHandler(this));

		wvChromeClient.setCreateWindowListener(new PopupCreateWindowHandler(this));

		wvChromeClient.setWindowCloseListener(new PopupCloseWindowHandler(this));

		// If you set the Target(father) WebView set WebViewTransport >
		// Give WebView to child.
		WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		// Attaching popupWebView to the transport and sending the message is what lets the opener
		// page's new window render inside the dialog. Without sendToTarget the window request is
		// left without a WebView.
		transport.setWebView(popupWebView);
		resultMsg.sendToTarget();

		btnWindowClose.setOnClickListener(new PopupCloseClickListener(this));
	}

	//----------------------------------------------------------------------------------------------------- > INITIALIZATION
	private void bindViews() {
		// Must run after setContentView and before initHelpers and initWebViews, which read
		// bottomLayout and mainWebView. All seven buttons share this activity's onClick.
		progressBar = findViewById(R.id.progress_horizontal);
		mainWebView = findViewById(R.id.wv_main);

		bottomLayout = findViewById(R.id.cl_bottom);
		btnBack = findViewById(R.id.iv_back);
		btnForward = findViewById(R.id.iv_forward);
		btnRefresh = findViewById(R.id.iv_refresh);
		btnHome = findViewById(R.id.iv_home);
		btnList = findViewById(R.id.iv_list);
		btnShare = findViewById(R.id.iv_share);
		btnSetting = findViewById(R.id.iv_setting);

		btnBack.setOnClickListener(this);
		btnForward.setOnClickListener(this);
		btnRefresh.setOnClickListener(this);
		btnHome.setOnClickListener(this);
		btnList.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnSetting.setOnClickListener(this);
	}

	private void initHelpers() {
		// Helpers are created here, so any code that reads pushManager, permissionHelper or
		// appLinkHandler must run after initHelpers.
		pushManager = new PushHelper(this);
		permissionHelper = new InstallPreferences(this);
		appLinkHandler = new AppLinkHandler(this);
		bottomLayout.setVisibility(View.VISIBLE);

		// MobilePayDialog receives this activity. Its button listeners reach back through the
		// dialog's activity field to load pages or show toasts.
		appLinkHandler.setPaymentListener(new MobilePayDialog(this));
	}
	private void initWebViews() {
		// CookieSyncManager is only created below Lollipop. onPause and onResume repeat this same
		// version test, because getInstance there needs createInstance to have run.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.createInstance(this);
		}

		CookieManager.getInstance().setAcceptCookie(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lollipop and later need an explicit per-WebView opt-in for third-party cookies.
			// Mixed content is allowed here, as it is for the popup.
			CookieManager.getInstance().setAcceptThirdPartyCookies(mainWebView, true);
			mainWebView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		//chrome client
		CustomWebChromeClient customWebChromeClient = new CustomWebChromeClient();
		//webviewclient
		CustomWebViewClient customWebViewClient = new CustomWebViewClient();
		// Settings are applied before any URL is loaded; onCreate calls openUrl only after this
		// method returns.
		configureWebView(mainWebView, customWebViewClient, customWebChromeClient);

		//webview listener (Webview)
		customWebViewClient.setUrlOverrideListener(new UrlOverrideHandler(this));
		// Page-start, page-finish and error callbacks go to handler classes that receive this
		// activity.
		customWebViewClient.setPageStartedListener(new PageStartedHandler(this));
		customWebViewClient.setPageFinishedListener(new PageFinishedHandler(this));
		customWebViewClient.setReceivedErrorListener(new ReceivedErrorHandler(this));

		//webview listener (webchrome)
		customWebChromeClient.setJsAlertListener(new MainJsAlertHandler(this));
		customWebChromeClient.setJsConfirmListener(new MainJsConfirmHandler(this));
		customWebChromeClient.setCreateWindowListener(new MainCreateWindowHandler(this));
		customWebChromeClient.setWindowCloseListener(new MainCloseWindowHandler(this));
		customWebChromeClient.setProgressListener(new MainProgressHandler(this));
		customWebChromeClient.setFileChooserListener(new MainFileChooserHandler(this));
		// MainEmptyChromeHandler has no methods; it only supplies a FileChooserMarker instance
		// holding this activity.
		customWebChromeClient.setFileChooserMarker(new MainEmptyChromeHandler(this));
	}

	//----------------------------------------------------------------------------------------------------- > LIFE CYCLE
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1001 is the intro screen started in onCreate, and 1002 is the file chooser started by
		// MainFileChooserHandler. A 1002 result with no pending callback is ignored.
		if (requestCode == 1001){

			// On first install, a non-cancelable dialog explains the permissions. Its OK button,
			// PermissionDialogOkListener, records the install and then runs the same permission
			// check as the else branch below.
			if (permissionHelper.isFirstInstall()){
				AlertDialog permissionDialog = new AlertDialog.Builder(this).create();
				permissionDialog.setCancelable(false);

				View layout = View.inflate(this, R.layout.dialog_permission, null);
				TextView permissionOk = layout.findViewById(R.id.tv_permission_ok);
				//권한 확인
				permissionOk.setOnClickListener(new PermissionDialogOkListener(this, permissionDialog));
				if (permissionDialog.getWindow() != null ){
					permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				}
				permissionDialog.setView(layout);
				permissionDialog.show();
			}else {
				//앱권한 다시체크
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					// Collects only the storage permissions still missing. For example, if read is
					// granted but write is not, the list holds just WRITE_EXTERNAL_STORAGE.
					ArrayList<String> requestPermission = new ArrayList<>();
					if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
						requestPermission.add("android.permission.READ_EXTERNAL_STORAGE");
					}
					if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
						requestPermission.add("android.permission.WRITE_EXTERNAL_STORAGE");
					}
					if (!requestPermission.isEmpty()){
						// Code 1000 is answered in onRequestPermissionsResult, which then calls
						// setDevice.
						requestPermissions(requestPermission.toArray(new String[0]) , 1000);
					}else {
						// Every path reaches setDevice exactly once: directly when nothing is
						// missing or below Marshmallow, or after the permission prompt returns.
						pushManager.setDevice();
					}
				}else{
					pushManager.setDevice();
				}

			}
		}else if (requestCode == 1002 && fileChooserCallback != null){
			//파일 선택 결과 전달 (한번만)
			fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
			// parseResult yields null when the chooser is cancelled, which tells the page that no
			// file was chosen. Clearing the field keeps a later result from reaching an
			// already-answered callback.
			fileChooserCallback = null;
		}

	}
	// onBackPressed : Back key control
	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		// Back key's action when webview is showing.
		if (mainWebView.canGoBack()) {
			// Page history is used up first. Only at the first page does back switch to the
			// double-press exit logic.
			mainWebView.goBack();

		} else {
			// A second press while the flag is still set, within 3 seconds of the toast, finishes
			// normally.
			if (backPressed) {
				super.onBackPressed();
			} else {
				Toast toast = Toast.makeText(this,
						getString(R.string.toast_back_key_pressed),
						Toast.LENGTH_SHORT);
				toast.show();
				backPressed = true;

				// Handler() binds to the main looper, so the reset runs on the UI thread. Example:
				// press at 0 s shows the toast, press at 2 s exits, but a press at 4 s shows the
				// toast again.
				new Handler().postDelayed(new BackPressResetTask(this), 3000);
			}
		}
	}
	/**
	 * Buttons are matched by identity against the fields set in bindViews; a view not listed here
	 * does nothing.
	 */
	@Override
	public void onClick(View v) {
		//뒤로가기
		if (v == btnBack){
			if (mainWebView.canGoBack()){
				mainWebView.goBack();
			}
		}else if(v == btnForward){
			if (mainWebView.canGoForward()){
				mainWebView.goForward();
			}
		}else if(v == btnRefresh){
			mainWebView.reload();
		}else if(v == btnHome){
			// Same home page that onCreate loads; it goes through openUrl into the main WebView.
			openUrl("https://m.sampleshop.example/");
		}else if(v == btnList){
			startActivity(new Intent(this, PushListActivity.class));
		}else if(v == btnShare){
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Shares whatever shareUrl currently holds; if nothing has stored it yet, the extra
			// text is null.
			intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
			startActivity(Intent.createChooser(intent, "보고있는 페이지 공유하기"));
		}else if(v == btnSetting){
			startActivity(new Intent(this, SettingActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intro screen is launched before this activity's own layout is set. Its result, code
		// 1001, is what starts the permission and push-device setup.
		startActivityForResult(new Intent(this, IntroActivity.class), 1001);
		setContentView(R.layout.activity_main);

		// The order matters: views, then helpers that touch views, then WebView setup, then the
		// first load.
		bindViews(); //bind view
		initHelpers(); //initialize helper modules
		initWebViews(); //initialize webview
		// The home page loads first, so a push link handled below replaces it in the same WebView.
		openUrl("https://m.sampleshop.example/");

		// Extras mark a launch from a push notification. A non-empty "message" shows a dialog
		// whose OK button opens the link; otherwise the link is opened at once.
		if (getIntent().getExtras() != null){
			//푸쉬 링크 바로가기 실행
			pushManager.checkPush(getIntent().getExtras());

			// The dialog is non-cancelable, so it closes only through its OK or close button.
			if (!TextUtils.isEmpty(getIntent().getExtras().getString("message"))){
				AlertDialog pushDialog = new AlertDialog.Builder(this).create();
				pushDialog.setCancelable(false);
				View layout = View.inflate(this, R.layout.dialog_push, null);
				TextView pushTitle = layout.findViewById(R.id.tv_push_title);
				TextView pushMsg = layout.findViewById(R.id.tv_push_message);
				ImageView pushImage = layout.findViewById(R.id.iv_push_image);
				TextView pushOK = layout.findViewById(R.id.tv_push_ok);
				TextView pushClose = layout.findViewById(R.id.tv_push_close);
				pushTitle.setText(getIntent().getExtras().getString("title"));
				pushMsg.setText(getIntent().getExtras().getString("message"));
				// The image view is shown only when an imageUrl is present; otherwise it is
				// removed from layout, so no empty space is left.
				if (!TextUtils.isEmpty(getIntent().getExtras().getString("imageUrl"))){
					Glide.with(this).load(getIntent().getExtras().getString("imageUrl")).into(pushImage);
					pushImage.setVisibility(View.VISIBLE); //이미지 끌어오기.
				}else {
					pushImage.setVisibility(View.GONE);
				}
				//확인
				pushOK.setOnClickListener(new PushOkListener(this, pushDialog));
				//닫기
				pushClose.setOnClickListener(new PushCloseListener(this, pushDialog));

				if (pushDialog.getWindow() != null ){
					pushDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				}
				pushDialog.setView(layout);
				pushDialog.show();
			}else {
				// No message means no dialog: the link goes straight through openPushLink's http
				// or https filter.
				openPushLink(getIntent().getExtras().getString("link"));
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Same handling as onCreate for a push arriving while the activity exists. The OK listener
		// is given this intent, because getIntent() keeps returning the launching intent unless
		// setIntent is called, which this method does not do.
		if (intent.getExtras() != null){
			pushManager.checkPush(intent.getExtras());

			if (!TextUtils.isEmpty(intent.getExtras().getString("message"))){
				AlertDialog pushDialog = new AlertDialog.Builder(this).create();
				pushDialog.setCancelable(false);
				View layout = View.inflate(this, R.layout.dialog_push, null);
				TextView pushTitle = layout.findViewById(R.id.tv_push_title);
				TextView pushMsg = layout.findViewById(R.id.tv_push_message);
				ImageView pushImage = layout.findViewById(R.id.iv_push_image);
				TextView pushOK = layout.findViewById(R.id.tv_push_ok);
				TextView pushClose = layout.findViewById(R.id.tv_push_close);
				pushTitle.setText(intent.getExtras().getString("title"));
				pushMsg.setText(intent.getExtras().getString("message"));
				if (!TextUtils.isEmpty(intent.getExtras().getString("imageUrl"))){
					Glide.with(this).load(intent.getExtras().getString("imageUrl")).into(pushImage);
					pushImage.setVisibility(View.VISIBLE); //이미지 끌어오기.
				}else {
					pushImage.setVisibility(View.GONE);
				}
				//확인
				pushOK.setOnClickListener(new PushLinkClickListener(this, intent, pushDialog));
				//닫기
				pushClose.setOnClickListener(new PushDialogDismissListener(this, pushDialog));

				if (pushDialog.getWindow() != null ){
					pushDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				}
				pushDialog.setView(layout);
				pushDialog.show();
			}else {
				// Loads into the already-open page, so the previous page stays in back history.
				openPushLink(intent.getExtras().getString("link"));
			}
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
		mainWebView.onPause();
		// Cookie syncing is paused only where the sync manager exists, which is below Lollipop.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().stopSync();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only code 1000, from the storage request, is handled. setDevice runs whether the user
		// granted or denied, and also if the checks throw.
		if (requestCode == 1000){
			try {
				//파일 읽고 쓰기권한
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
					ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
				pushManager.setDevice();
			}catch (Exception ex){
				pushManager.setDevice();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mainWebView.onResume();
		// Restarts the cookie sync paused in onPause, under the same version guard.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().startSync();
		}

	}

}
