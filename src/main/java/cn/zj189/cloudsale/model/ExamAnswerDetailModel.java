/*
 * Holds the result of one taken exam: who took it, the score, the begin and end times and one
 * entry per question. Each question keeps three separate option lists of the same OptionsBean
 * type: all options, the examinee's choices and the standard answers. The isRight flag is stored
 * as given, not worked out by comparing the two answer lists.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The answers of one exam with the right answers.
 */
public class ExamAnswerDetailModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Start of the exam in seconds.
         */
        private long beginTime;
        /**
         * End of the exam in seconds.
         */
        private long endTime;
        private String examinee;
        /**
         * An int score stored as given; nothing here sums it from the questions.
         */
        private int examScore;
        /**
         * Null until set, so an exam with no questions and one with an unset list differ only as
         * empty versus null.
         */
        private List<QuestionsBean> questions;

        /**
         * In seconds, so endTime - beginTime is the time taken; for example, 1800 - 600 = 1200 s,
         * which is 20 minutes. The result can be negative, since nothing orders the two times.
         */
        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getExaminee() {
            return examinee;
        }

        public void setExaminee(String examinee) {
            this.examinee = examinee;
        }

        public int getExamScore() {
            return examScore;
        }

        public void setExamScore(int examScore) {
            this.examScore = examScore;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean {

            private String analysis;
            /**
             * 1 when the answer was right.
             */
            private int isRight;
            /**
             * OptionsBean does not override equals, so List.equals or contains on these lists
             * compares object identity; compare the optionKey strings instead.
             */
            private List<OptionsBean> myAnswers;
            private List<OptionsBean> options;
            private String paperQuestionName;
            /**
             * An int number stored as given; the order of the questions list is not checked
             * against it.
             */
            private int paperQuestionNo;
            private String paperQuestionType;
            private List<OptionsBean> standardAnswers;

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            /**
             * Test with == 1, since an unset field reads 0, which that test treats as not right.
             */
            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public List<OptionsBean> getMyAnswers() {
                return myAnswers;
            }

            public void setMyAnswers(List<OptionsBean> myAnswers) {
                this.myAnswers = myAnswers;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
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

            public List<OptionsBean> getStandardAnswers() {
                return standardAnswers;
            }

            public void setStandardAnswers(List<OptionsBean> standardAnswers) {
                this.standardAnswers = standardAnswers;
            }

            /**
             * A key and value string pair; this type is separate from the OptionsBean nested in
             * ExamCoursePaperDetailModel, so values must be copied field by field between the two.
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
