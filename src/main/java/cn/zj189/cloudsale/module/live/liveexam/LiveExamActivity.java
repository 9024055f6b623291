/*
 * Runs one exam. It reads the paper id from the starting intent, asks the presenter for the paper,
 * then shows one question at a time. The answers list holds one set of chosen keys per question:
 * the option adapter edits the current set in place, and the index grid reads the same list to
 * color answered numbers. currentIndex drives both adapters through showQuestion. Submitting
 * builds one commit per question, and only once every question is answered; on success it opens
 * the result screen and closes this one.
 */
package cn.zj189.cloudsale.module.live.liveexam;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ExamCommitModel;
import cn.zj189.cloudsale.model.ExamCoursePaperDetailModel;
import cn.zj189.cloudsale.module.live.liveexam.liveexamresult.LiveExamResultActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Takes one exam paper: one question at a time with prev/next and a number grid, then sends all
 * answers and opens the graded result.
 */
public class LiveExamActivity extends BaseActivity implements LiveExamView {

    /**
     * Set through setPresenter by the presenter's constructor; it is null-checked before each use.
     */
    private ExamPresenter presenter;
    private MaterialDialog loadingDialog;

    private OptionAdapter optionAdapter;
    private LiveExamIndexAdapter indexAdapter;

    private String paperName;
    /**
     * Replaced as a whole when the paper arrives; empty until then.
     */
    private List<ExamCoursePaperDetailModel.ResultBean.QuestionsBean> questions = new ArrayList<>();
    /**
     * Chosen option keys per question, in question order. An empty set means unanswered.
     */
    private List<Set<String>> answers = new ArrayList<>();
    /**
     * Index into both questions and answers for the question on screen.
     */
    private int currentIndex;

    public static void start(Context context, int paperId) {
        Intent intent = new Intent(context, LiveExamActivity.class);
        // The result screen is later started with this same id, read back through getPaperId.
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_exam;
    }

    @Override
    protected void initViews() {
        optionAdapter = new OptionAdapter();
        RecyclerView optionList = findView(R.id.option_list);
        optionList.setLayoutManager(new LinearLayoutManager(this));
        optionList.setAdapter(optionAdapter);

        indexAdapter = new LiveExamIndexAdapter();
        // Passes the live list, not a copy, so the later clear and add calls in showExamPaper are
        // seen by the grid.
        indexAdapter.setAnswers(answers);
        RecyclerView indexList = findView(R.id.index_list);
        // Five question numbers per row, like the result grid.
        indexList.setLayoutManager(new GridLayoutManager(this, 5));
        indexList.setAdapter(indexAdapter);
        indexAdapter.itemClickListener = new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Grid positions match question indices, so a tap jumps straight to that question.
                currentIndex = position;
                showQuestion();
            }
        };

        setOnClickListeners(this, R.id.back, R.id.prev_question, R.id.next_question, R.id.commit_exam);

        // The constructor calls setPresenter, so presenter is set on the next line.
        new LiveExamPresenterImpl(this);
        if (presenter != null) {
            presenter.loadExamPaper();
        }
    }

    @Override
    public void setPresenter(ExamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getPaperId() {
        // Returns -1 when started without a paperId extra.
        return getIntent().getIntExtra("paperId", -1);
    }

    @Override
    public void showExamPaper(ExamCoursePaperDetailModel.ResultBean paper) {
        // Kept for the result screen, which receives it in onCommitSuccess.
        paperName = paper.getPaperName();
        ((TextView) findView(R.id.paper_name)).setText(paperName);
        questions = paper.getQuestions() == null
                ? new ArrayList<ExamCoursePaperDetailModel.ResultBean.QuestionsBean>() : paper.getQuestions();
        // Cleared and refilled in place rather than replaced, because the index adapter holds this
        // list; three questions give three empty sets.
        answers.clear();
        for (int i = 0; i < questions.size(); i++) {
            // A LinkedHashSet keeps keys in the order they were chosen, and that is the order they
            // are committed in.
            answers.add(new LinkedHashSet<String>());
        }
        indexAdapter.setData(questions);
        currentIndex = 0;
        // With no questions, showQuestion would fail on get(0), so the method returns after the
        // notice.
        if (questions.isEmpty()) {
            UIHelper.showToast("该考卷暂无题目");
            return;
        }
        showQuestion();
    }

    /**
     * Shows questions[currentIndex]. The buttons at both ends are hidden, which keeps currentIndex
     * within range.
     */
    private void showQuestion() {
        ExamCoursePaperDetailModel.ResultBean.QuestionsBean question = questions.get(currentIndex);
        View prevButton = findView(R.id.prev_question);
        View nextButton = findView(R.id.next_question);
        prevButton.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(currentIndex == questions.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The type string decides both the label and whether the option adapter allows one key or
        // many; any value other than single allows many.
        boolean single = "single".equals(question.getPaperQuestionType());
        TextView typeText = findView(R.id.question_type_name);
        if (single) {
            typeText.setText("单选");
        } else if ("multiple".equals(question.getPaperQuestionType())) {
            typeText.setText("多选");
        } else {
            // Types other than single and multiple show their raw value.
            typeText.setText(question.getPaperQuestionType());
        }
        ((TextView) findView(R.id.question_no)).setText(question.getPaperQuestionNo() + "、");
        ((TextView) findView(R.id.question_name)).setText(question.getPaperQuestionName());
        // Hands over this question's stored set before setData, so the options bind with its
        // checks and every edit goes straight into answers.
        optionAdapter.setQuestion(single, answers.get(currentIndex));
        optionAdapter.setData(question.getOptions());
        // Also redraws the grid, which picks up answer changes made on the previous question.
        indexAdapter.setCurrentIndex(currentIndex);
    }

    /**
     * Every question must be answered; the first unanswered one is shown instead of sending.
     */
    private void commit() {
        List<ExamCommitModel> commits = new ArrayList<>();
        // Walks the questions in order, so the first empty set stops the commit; if question 2 of
        // 5 is empty, the toast names 第2题 and index 1 is shown.
        for (int i = 0; i < questions.size(); i++) {
            if (answers.get(i).isEmpty()) {
                UIHelper.showToast("第" + (i + 1) + "题未作答");
                currentIndex = i;
                showQuestion();
                return;
            }
            ExamCommitModel commit = new ExamCommitModel();
            commit.setPaperQuestionId(questions.get(i).getPaperQuestionId());
            // Copies the set into a new list, so the commit does not follow later changes to the
            // answer set.
            commit.setOptionKeys(new ArrayList<>(answers.get(i)));
            commits.add(commit);
        }
        if (presenter != null) {
            presenter.commitAnswers(commits);
        }
    }

    @Override
    public void onCommitSuccess() {
        UIHelper.showToast("提交成功");
        // getPaperId reads the intent extra again, so the result screen opens for the same paper.
        LiveExamResultActivity.start(this, getPaperId(), paperName);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.prev_question:
                currentIndex--;
                showQuestion();
                break;
            case R.id.next_question:
                currentIndex++;
                showQuestion();
                break;
            case R.id.commit_exam:
                commit();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Created lazily and reused; isShowing stops a second show.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
