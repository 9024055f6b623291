/*
 * Course detail screen: an image and video carousel at the top, two tabs that switch a WebView
 * between selling-point and sales-script HTML, and a comment dialog that slides up from the
 * bottom. As a LiveCourseView, it receives data from the presenter. setCourseDetail stores the
 * detail that loadSellingPoint, showStats, showImages and the tab listener read, so it must be
 * called before them. initViews builds the widgets and then asks the presenter, if one is set, to
 * load the course detail. Comment and exam clicks go back to the presenter. The comment dialog is
 * built on the first showCommentDialog call and reused after that.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.ExamCommentModel;
import cn.zj189.cloudsale.model.ExamCourseDetailModel;
import cn.zj189.cloudsale.model.ExamCoursePaperModel;
import cn.zj189.cloudsale.module.live.liveexam.LiveExamActivity;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.TopViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedList;
import java.util.List;

/**
 * 直播课程
 */
public class LiveCourseFragment extends BaseFragment implements LiveCourseView {
    /**
     * Package-visible so LiveCourseTabListener can load HTML into it; onDestroy sets it to null.
     */
    WebView webView;
    private MaterialDialog loadingDialog;
    private TopViewPager topViewPager;
    private Dialog commentDialog;
    private TextView commentCountView;
    private LiveCourseCommentAdapter commentAdapter;
    /**
     * Assigned only through setPresenter; initViews and onDestroy check it for null.
     */
    LiveCoursePresenter2 presenter;
    /**
     * Set by setCourseDetail and dereferenced by showImages, showStats, loadSellingPoint and
     * LiveCourseTabListener.
     */
    ExamCourseDetailModel.ResultBean courseDetail;
    /**
     * Created together with the comment dialog.
     */
    private View emptyView;

    private void initTabs() {
        TabLayout tabs = findView(R.id.live_course_tabs);
        // Tab positions 0 and 1 map to the selling-point and sales-script content in
        // LiveCourseTabListener.
        tabs.addTab(tabs.newTab().setText("卖点速记"));
        tabs.addTab(tabs.newTab().setText("销售话术"));
        tabs.addOnTabSelectedListener(new LiveCourseTabListener(this));
    }


    private void initTopViewPager() {
        topViewPager = findView(R.id.live_course_top_view_pager);
    }

    private void initWebView() {
        webView = findView(R.id.live_course_web_view);
        UIHelper.initWebView(webView);
        webView.setWebViewClient(new LiveCourseWebClient(this));
    }


    /**
     * The course id is stored in the arguments Bundle, and getCourseId reads it back from there.
     */
    public static LiveCourseFragment newInstance(int courseId) {
        LiveCourseFragment fragment = new LiveCourseFragment();
        Bundle b = new Bundle();
        b.putInt("courseId", courseId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void setCourseDetail(ExamCourseDetailModel.ResultBean detail) {
        this.courseDetail = detail;
    }

    @Override
    public void loadSellingPoint() {
        // Loads the selling-point HTML, the same content tab 0 shows.
        webView.loadData(courseDetail.getSellingPoint(), "text/html;charset=UTF-8", null);
    }


    @Override
    public void showImages(List<String> images) {
        // The images are copied into a LinkedList so addFirst can prepend an item without changing
        // the caller's list.
        LinkedList<String> netImages = new LinkedList<>(images);

        // When the course has a video path, a "video" marker is placed first, so the carousel
        // opens on the video. For example, 3 images plus a video give 4 items, with the marker at
        // index 0.
        if (!TextUtils.isEmpty(courseDetail.getVideoPath()))
            netImages.addFirst("video");

        if (netImages.size() > 0) {
            // The height is half the screen width, for example 540 px on a 1080 px wide screen.
            // With no items the height is 0, so the carousel takes no space.
            topViewPager.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / 2;
            topViewPager.setImages(netImages, 1, false, ImageView.ScaleType.FIT_XY, new MediaItemClickListener(this, netImages));
        } else {
            topViewPager.getLayoutParams().height = 0;
        }
    }

    @Override
    public int getCourseId() {
        // Returns the id newInstance stored, which is -1 when the activity's intent had no
        // courseId extra.
        return getArguments().getInt("courseId");
    }

    @Override
    public void showExamPapers(List<ExamCoursePaperModel.ResultBean> papers) {
        // Only the first paper is opened; an empty list shows a toast instead.
        if (papers.size() > 0) {
            LiveExamActivity.start(context, papers.get(0).getId());
        } else {
            UIHelper.showToast("该课程暂无考卷");
        }
    }

    private void initCommentAdapter() {
        commentAdapter = new LiveCourseCommentAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_course;
    }

    @Override
    protected void initViews() {
        initTopViewPager();
        initTabs();
        initWebView();
        initCommentAdapter();
        setOnClickListeners(this, R.id.live_action_comment, R.id.live_action_collection, R.id.live_action_exam);


        // The detail load starts only after all views exist, because the callbacks it leads to use
        // webView, topViewPager and the tabs.
        if (presenter != null)
            presenter.loadCourseDetail();


    }

    @Override
    public void setPresenter(LiveCoursePresenter2 presenter) {
        this.presenter = presenter;
    }

    public TextView getCommentView() {
        return findView(R.id.live_course_comment);
    }

    public TextView getCollectionView() {
        return findView(R.id.live_course_collection);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_action_comment:
                presenter.getComment();
                break;
            case R.id.live_action_exam:
                presenter.loadPaperList();
                break;
        }
    }

    @Override
    public void hideLoading() {
        // loadingDialog may still be null here if showLoading never ran, and it is passed to
        // UIHelper.safeDismissDialog as it is.
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void refreshComments(List<ExamCommentModel.ResultBean> comments) {
        // commentCountView and emptyView exist only after showCommentDialog has built the dialog,
        // so this method depends on that call having run first.
        commentAdapter.setData(comments);
        getCommentView().setText("评论 " + comments.size());
        commentCountView.setText("评论(" + comments.size() + ")");
        if (comments.size() > 0) emptyView.setVisibility(View.GONE);
        else emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The loading dialog is created once and reused. It is shown only when not already
        // showing, so repeated calls do not show it twice.
        if (loadingDialog == null)
            loadingDialog = UIHelper.createLoadingDialog(context, "请耐心等待...");
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void showStats() {
        getCommentView().setText("评论 " + courseDetail.getComments());
        getCollectionView().setText("收藏 " + courseDetail.getCollections());
    }

    @Override
    public void showCommentDialog(List<ExamCommentModel.ResultBean> beans) {
        // The data is set before the dialog exists. The adapter is attached to the RecyclerView
        // only on the first build, so later calls update the same adapter in place.
        commentAdapter.setData(beans);

        if (commentDialog == null) {
            commentDialog = new Dialog(context, R.style.CommentDialog);
            commentDialog.setCanceledOnTouchOutside(true);

            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_course_comment, null);
            this.commentCountView = findChildView(contentView, R.id.tv_comment_count);
            RecyclerView recyclerView = findChildView(contentView, R.id.rv_content);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(commentAdapter);
            emptyView = findChildView(contentView, R.id.empty_view);

            final EditText editText = findChildView(contentView, R.id.et_content);
            // Both the Enter key and the send button send the comment, through listeners that hold
            // the fragment and the EditText.
            editText.setOnKeyListener(new CommentEnterKeyListener(this, editText));

            findChildView(contentView, R.id.btn_send).setOnClickListener(new CommentSendClickListener(this, editText));

            commentDialog.setContentView(contentView);

            Window dialogWindow = commentDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog is 75% of the screen height, for example 1440 px on a 1920 px screen,
            // full width and anchored to the bottom.
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.75);
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.CommentDialogAnim);
        }

        // The count and the empty view are refreshed from the adapter's current data each time the
        // dialog opens.
        commentCountView.setText("评论(" + commentAdapter.getData().size() + ")");
        if (commentAdapter.getData().size() > 0) emptyView.setVisibility(View.GONE);
        else emptyView.setVisibility(View.VISIBLE);
        commentDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            // in the order
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        if (presenter != null) {
            // The presenter is detached after the WebView teardown.
            presenter.detach();
        }
    }
}
