/*
 * Result screen for a finished exam paper. initViews sets up a five-column grid of question
 * numbers and requests the answer detail for the paper id taken from the launching intent.
 * showResult fills the header and the grid from the reply. Tapping a cell sets currentIndex and
 * opens a bottom dialog that is built once and reused; its prev and next buttons move currentIndex
 * through the grid adapter's data.
 */
package cn.zj189.cloudsale.module.live.liveexam.liveexamresult;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.exam.Exam;
import cn.zj189.cloudsale.api.exam.ExamParams;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.ExamAnswerDetailModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CircleImageView;

import com.afollestad.materialdialogs.MaterialDialog;

public class LiveExamResultActivity extends BaseActivity {

    /**
     * Holds the question list; dialog navigation reads both its data and its item count.
     */
    LiveExamResultAdapter adapter;

    private MaterialDialog loadingDialog;

    private View dialogView;
    private TextView questionTypeText;
    private TextView prevButton;
    private TextView nextButton;
    private TextView questionNoText;
    private TextView questionNameText;
    private TextView answerText;
    private TextView analysisText;
    private RecyclerView optionList;
    private ExamResultOptionAdapter optionAdapter;
    private Dialog answerDialog;

    /**
     * Index into the adapter's data of the question shown in the dialog; the grid's click listener
     * sets it, and the prev and next buttons move it.
     */
    int currentIndex;

    private void loadAnswerDetail() {

        RxManager.getInstance().subscribe(this, NetManager.create(Exam.class).answerDetail(new ExamParams.PaperId(getPaperId())), new AnswerDetailSubscriber(this, true, false));

    }

    void showResult(ExamAnswerDetailModel.ResultBean result) {
        // The avatar comes from the signed-in user info held by the application, not from the
        // reply.
        ImageLoader.load(this, SKApplication.getInstance().getUserInfo().getPortrait(), getAvatarView());
        getExamineeView().setText(result.getExaminee());
        getPaperNameView().setText(getPaperName());
        getTimeView().setText(UIHelper.formatCountDown((result.getEndTime() - result.getBeginTime()) * 1000L));
        // The suffix is the Chinese word for points.
        getScoreView().setText(result.getExamScore() + "分");
        adapter.setData(result.getQuestions());
    }

    void showQuestionDialog(ExamAnswerDetailModel.ResultBean.QuestionsBean question) {
        // The dialog and its child views are inflated only on the first tap; later taps reuse them
        // and just refill the content.
        if (answerDialog == null) {
            answerDialog = new Dialog(this, R.style.TransparentDialog);
            answerDialog.setCanceledOnTouchOutside(true);
            dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exam_answer_detail, null);
            questionTypeText = findChildView(dialogView, R.id.question_type_name);
            prevButton = findChildView(dialogView, R.id.prev_question);
            nextButton = findChildView(dialogView, R.id.next_question);
            prevButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            questionNoText = findChildView(dialogView, R.id.question_no);
            questionNameText = findChildView(dialogView, R.id.question_name);
            answerText = findChildView(dialogView, R.id.answer_text);
            analysisText = findChildView(dialogView, R.id.analysis_text);
            optionList = findChildView(dialogView, R.id.option_list);
            // The options use a layout manager that refuses vertical scrolling, so the list does
            // not scroll inside the dialog.
            optionList.setLayoutManager(new NonScrollLayoutManager(this, this));

            answerDialog.setContentView(dialogView);

            Window window = answerDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog fills the screen width and 80% of its height and sits at the bottom; a
            // 1920-pixel-tall screen gives 1536.
            layoutParams.height = (int) ((double) getResources().getDisplayMetrics().heightPixels * 0.8);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);

            window.setWindowAnimations(R.style.DialogBottomAnimation);
        }

        // The content is refilled before show, so the reused dialog opens on the tapped question.
        showQuestion(question);

        answerDialog.show();
    }

    private void showQuestion(ExamAnswerDetailModel.ResultBean.QuestionsBean question) {
        // The end buttons are hidden rather than removed, and hidden views take no clicks: index 0
        // hides prev, and with 10 questions index 9 hides next.
        prevButton.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(currentIndex == adapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The two known type codes map to the Chinese labels for single and multiple choice; any
        // other code is shown as received.
        if ("single".equals(question.getPaperQuestionType())) {
            questionTypeText.setText("单选");
        } else if ("multiple".equals(question.getPaperQuestionType())) {
            questionTypeText.setText("多选");
        } else {
            questionTypeText.setText(question.getPaperQuestionType());
        }
        questionNoText.setText(question.getPaperQuestionNo() + "、");
        questionNameText.setText(question.getPaperQuestionName());
        // A fresh option adapter per question, because the adapter only accumulates answer keys.
        optionAdapter = new ExamResultOptionAdapter();
        optionList.setAdapter(optionAdapter);
        // The keys are set before the data, so they are in place when the rows bind.
        optionAdapter.setAnswers(question.getMyAnswers(), question.getStandardAnswers());
        optionAdapter.setData(question.getOptions());

        // Each standard key is appended with an enumeration comma, and the last character is then
        // cut, so keys A and C give "A、C" with no trailing comma.
        StringBuilder strAnswer = new StringBuilder("正确答案: ");
        for (ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean answer : question.getStandardAnswers()) {
            strAnswer.append(answer.getOptionKey() + "、");
        }
        answerText.setText(strAnswer.toString().substring(0, strAnswer.toString().length() - 1));
        analysisText.setText("解析: " + question.getAnalysis());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void initViews() {
        adapter = new LiveExamResultAdapter();
        RecyclerView recyclerView = findView(R.id.result_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ResultItemClickListener(this));
        setOnClickListeners(this, new int[]{R.id.back});
        // The request starts only after the grid adapter exists, because the reply fills that
        // adapter.
        loadAnswerDetail();
    }

    /**
     * paperId and paperName travel as intent extras that getPaperId and getPaperName read back.
     */
    public static void start(Context context, int paperId, String paperName) {
        Intent intent = new Intent(context, LiveExamResultActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        context.startActivity(intent);
    }

    private CircleImageView getAvatarView() {
        return findView(R.id.avatar);
    }

    private TextView getExamineeView() {
        return findView(R.id.examinee);
    }

    private TextView getScoreView() {
        return findView(R.id.score);
    }

    private TextView getTimeView() {
        return findView(R.id.end_time);
    }

    private TextView getPaperNameView() {
        return findView(R.id.paper_name);
    }

    private int getPaperId() {
        // Falls back to -1 when the extra is absent.
        return getIntent().getIntExtra("paperId", -1);
    }

    private String getPaperName() {
        return getIntent().getStringExtra("paperName");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Each step only refills the dialog that is already open.
            case R.id.prev_question:
                currentIndex--;
                showQuestion(adapter.getData().get(currentIndex));
                break;
            case R.id.next_question:
                currentIndex++;
                showQuestion(adapter.getData().get(currentIndex));
                break;
        }
    }

    final void showLoading() {
        // The dialog is built once and reused; the isShowing check stops overlapping requests from
        // showing it twice.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待...");
        }

        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }
}
