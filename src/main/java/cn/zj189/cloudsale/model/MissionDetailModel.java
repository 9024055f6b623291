/*
 * Holds the detail of one mission in a single result: the main schedule, a list of child
 * schedules, a list of receiving users with portraits, a list of comment entries and a list of
 * users with ids and portraits. Each child schedule sits one level deeper, inside its own list
 * entry, so its time is read as getChildScheduleList().get(i).getChildSchedule().getSchTime(). The
 * lists are independent; a caller can only relate a comment or a child schedule to usersList by
 * comparing user id strings. Times are in seconds and every status is a String.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A mission with its schedule, its child schedules, comments and people.
 */
public class MissionDetailModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Each entry wraps one ChildScheduleBean, and that wrapped value is null unless it was
         * set, even when the entry exists.
         */
        private List<ChildScheduleListBean> childScheduleList;
        /**
         * These entries carry only a portrait and no user id, so they cannot be matched to
         * usersList entries here.
         */
        private List<ReceiveUserListBean> receiveUserList;
        /**
         * The single main schedule; it is null until setSchedule runs, so check it before reading
         * its title or time.
         */
        private ScheduleBean schedule;
        /**
         * Each comment entry carries its author's name and portrait itself, so showing it needs no
         * lookup in usersList.
         */
        private List<ScheduleDetailListBean> scheduleDetailList;
        private List<UsersListBean> usersList;

        public List<ChildScheduleListBean> getChildScheduleList() {
            return childScheduleList;
        }

        public void setChildScheduleList(List<ChildScheduleListBean> childScheduleList) {
            this.childScheduleList = childScheduleList;
        }

        public List<ReceiveUserListBean> getReceiveUserList() {
            return receiveUserList;
        }

        public void setReceiveUserList(List<ReceiveUserListBean> receiveUserList) {
            this.receiveUserList = receiveUserList;
        }

        public ScheduleBean getSchedule() {
            return schedule;
        }

        public void setSchedule(ScheduleBean schedule) {
            this.schedule = schedule;
        }

        public List<ScheduleDetailListBean> getScheduleDetailList() {
            return scheduleDetailList;
        }

        public void setScheduleDetailList(List<ScheduleDetailListBean> scheduleDetailList) {
            this.scheduleDetailList = scheduleDetailList;
        }

        public List<UsersListBean> getUsersList() {
            return usersList;
        }

        public void setUsersList(List<UsersListBean> usersList) {
            this.usersList = usersList;
        }

        /**
         * A wrapper whose single field is childSchedule; the schedule data lives in
         * ChildScheduleBean.
         */
        public static class ChildScheduleListBean {

            private ChildScheduleBean childSchedule;

            public ChildScheduleBean getChildSchedule() {
                return childSchedule;
            }

            public void setChildSchedule(ChildScheduleBean childSchedule) {
                this.childSchedule = childSchedule;
            }

            public static class ChildScheduleBean {

                /**
                 * A String status, so compare it with equals; the field name keeps this spelling
                 * and its accessors follow it.
                 */
                private String complateStatus;
                private String remark;
                /**
                 * Scheduled time in seconds.
                 */
                private long schTime;
                /**
                 * The ids of the users of this schedule.
                 */
                private String users;

                public String getComplateStatus() {
                    return complateStatus;
                }

                public void setComplateStatus(String complateStatus) {
                    this.complateStatus = complateStatus;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Seconds; multiply by 1000 for java.util.Date, so 3600 becomes 3600000 ms.
                 */
                public long getSchTime() {
                    return schTime;
                }

                public void setSchTime(long schTime) {
                    this.schTime = schTime;
                }

                /**
                 * Several ids are held in one String and nothing here splits them, so a caller
                 * must split it before matching ids in usersList.
                 */
                public String getUsers() {
                    return users;
                }

                public void setUsers(String users) {
                    this.users = users;
                }
            }
        }

        public static class ReceiveUserListBean {

            private String portrait;

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }
        }

        /**
         * Has the same remark and schTime fields as ChildScheduleBean, plus a title, a String
         * status and a user id.
         */
        public static class ScheduleBean {

            private String remark;
            /**
             * Scheduled time in seconds.
             */
            private long schTime;
            /**
             * A String, so compare it with equals.
             */
            private String status;
            private String title;
            /**
             * A user id as a String; compare it with equals against the other user ids.
             */
            private String userId;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public long getSchTime() {
                return schTime;
            }

            public void setSchTime(long schTime) {
                this.schTime = schTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * One comment: its text, its creation time, its own id, and the author's id, name and
         * portrait.
         */
        public static class ScheduleDetailListBean {

            private String content;
            /**
             * Creation time in seconds.
             */
            private long createAt;
            private String id;
            /**
             * The accessors are getUName and setUName, so bean tools using java.beans.Introspector
             * see the property as "UName", while mapping by field name sees "uName".
             */
            private String uName;
            private String uPortrait;
            /**
             * Spelled userId here but userid in UsersListBean, so any mapping by field name treats
             * them as different names.
             */
            private String userId;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Seconds; multiply by 1000 for java.util.Date, so 10 becomes 10000 ms.
             */
            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUName() {
                return uName;
            }

            public void setUName(String uName) {
                this.uName = uName;
            }

            public String getUPortrait() {
                return uPortrait;
            }

            public void setUPortrait(String uPortrait) {
                this.uPortrait = uPortrait;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * One user, held as a lowercase-keyed id and a portrait.
         */
        public static class UsersListBean {

            private String portrait;
            /**
             * Lowercase userid, so its accessors are getUserid and setUserid; match it against
             * ScheduleDetailListBean.userId with equals.
             */
            private String userid;

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}
