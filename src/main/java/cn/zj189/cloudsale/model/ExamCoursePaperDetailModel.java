/*
 * Holds one exam paper to be answered: its name and its questions, each with a number, a type
 * string and its options. Unlike ExamAnswerDetailModel it carries no answers, only the choices.
 * Each question's paperQuestionId has the same name and type as the paperQuestionId field of
 * ExamCommitModel.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * An exam paper: its name and its questions with their options.
 */
public class ExamCoursePaperDetailModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String paperName;
        /**
         * Null until set; the questions keep the order of the list given.
         */
        private List<QuestionsBean> questions;

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * paperQuestionType is "single" or "multiple".
         */
        public static class QuestionsBean {

            private List<OptionsBean> options;
            /**
             * A separate field from paperQuestionNo, and nothing links the two, so copy this one,
             * not the number, into ExamCommitModel.paperQuestionId.
             */
            private int paperQuestionId;
            private String paperQuestionName;
            private int paperQuestionNo;
            /**
             * Compare with equals against "single" or "multiple", not with ==, since String
             * identity is not guaranteed; any other value is stored as well.
             */
            private String paperQuestionType;

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public int getPaperQuestionId() {
                return paperQuestionId;
            }

            public void setPaperQuestionId(int paperQuestionId) {
                this.paperQuestionId = paperQuestionId;
            }

            public String getPaperQuestionName() {
                return paperQuestionName;
            }

            public void setPaperQuestionName(String paperQuestionName) {
                this.paperQuestionName = paperQuestionName;
            }

            public int getPaperQuestionNo() {
                return paperQuestionNo;
            }

            public void setPaperQuestionNo(int paperQuestionNo) {
                this.paperQuestionNo = paperQuestionNo;
            }

            public String getPaperQuestionType() {
                return paperQuestionType;
            }

            public void setPaperQuestionType(String paperQuestionType) {
                this.paperQuestionType = paperQuestionType;
            }

            /**
             * optionKey is a String, the same type as the entries of ExamCommitModel.optionKeys,
             * so two chosen keys k1 and k2 would form the list [k1, k2].
             */
            public static class OptionsBean {

                private String optionKey;
                private String optionValue;

                public String getOptionKey() {
                    return optionKey;
                }

                public void setOptionKey(String optionKey) {
                    this.optionKey = optionKey;
                }

                public String getOptionValue() {
                    return optionValue;
                }

                public void setOptionValue(String optionValue) {
                    this.optionValue = optionValue;
                }
            }
        }
    }
}
