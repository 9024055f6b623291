package cn.zj189.cloudsale.api.exam

import cn.zj189.cloudsale.model.ExamCommitModel

/**
 * Lists page with lastTimeStamp (-1 for the newest) and offset (the page size).
 */
class ExamParams {

    class Course(var lastTimeStamp: Int, var offset: Int)

    class CourseId(var courseId: Int)

    class Paper(var courseId: Int, var lastTimeStamp: Int, var offset: Int)

    class PaperId(var paperId: Int)

    class Commit(var paperId: Int, var answers: List<ExamCommitModel>?)

    /**
     * The comments (answers) of one course.
     */
    class Answer(var courseId: Int, var lastTimeStamp: Int, var offset: Int)

    class Comment(var courseId: Int, var content: String?)
}
