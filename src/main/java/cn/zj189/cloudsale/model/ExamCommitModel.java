package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The answer to one question of an exam paper: the keys of the options chosen.
 */
public class ExamCommitModel {

    private int paperQuestionId;
    private List<String> optionKeys;

    public ExamCommitModel() {
    }

    public int getPaperQuestionId() {
        return paperQuestionId;
    }

    public void setPaperQuestionId(int paperQuestionId) {
        this.paperQuestionId = paperQuestionId;
    }

    public List<String> getOptionKeys() {
        return optionKeys;
    }

    public void setOptionKeys(List<String> optionKeys) {
        this.optionKeys = optionKeys;
    }
}
