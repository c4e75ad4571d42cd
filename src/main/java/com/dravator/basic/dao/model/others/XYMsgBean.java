/*
 * A message pushed into a chat room (radio and TV chats, news live rooms): its kind (msgType; 0 a
 * chat message, 100 a gift, 101 an activity), its text and its detail, whose extend part carries
 * the fields of the message: sender and addressee, text, review state and times, the activity,
 * the content it links to and, for a gift, the present. Gson fills it from the pushed JSON.
 */
package com.dravator.basic.dao.model.others;

public class XYMsgBean {

    /**
     * Gson leaves msgType at 0 when the pushed JSON has no such key, and 0 is the chat message
     * kind, so a message without it is handled as a chat message.
     */
    private int msgType;
    private String msg;
    /**
     * Stays null when the JSON carries no detail object; getDetail passes that null on, so callers
     * must check it before calling getExtend.
     */
    private DetailBean detail;

    /**
     * Gson creates the bean through this no-argument constructor and then sets the private fields
     * by reflection; with no setters, that is the only way they get filled.
     */
    public XYMsgBean() {
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The getters return the parsed values as they are, with no defaults or copies, so every null
     * or 0 from the JSON reaches the caller.
     */
    public DetailBean getDetail() {
        return detail;
    }

    /**
     * The detail of a pushed message; its extend part holds the message's own fields.
     */
    public static class DetailBean {
        /**
         * Null when the detail object has no extend part, which leaves the message with no sender,
         * text or gift fields.
         */
        private ExtendBean extend;

        public ExtendBean getExtend() {
            return extend;
        }

        /**
         * The fields of a pushed chat, activity or gift message.
         */
        public static class ExtendBean {
            /**
             * Gson matches these fields to JSON keys by their exact names, so renaming one makes
             * it silently stay null or 0.
             */
            private String id;
            private String userId;
            private String userName;
            /**
             * userHeadImg, userhead and headImg are filled only from their own keys and never
             * merged, so a caller must read whichever one the message kind sends.
             */
            private String userHeadImg;
            private String userhead;
            private String headImg;
            private String phone;
            private String replyId;
            private String replyUserId;
            private String toUserName;
            private String toUserHeadImg;
            private String txt;
            /**
             * The int fields such as commentType, state and isShield read 0 when their key is
             * missing, which cannot be told apart from a sent 0.
             */
            private int commentType;
            private String createtime;
            private String auditTime;
            private int state;
            private int isShield;
            private String siteId;
            private int activityType;
            private String actName;
            private String actText;
            private String title;
            private String url;
            private String coverImg;
            private String iconUrl;
            private int contentType;
            private String source;
            private String application;
            private String presentId;
            private String presentName;
            /**
             * A gift push without a count yields presentNum 0, not 1.
             */
            private int presentNum;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getUserhead() {
                return userhead;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getPhone() {
                return phone;
            }

            public String getReplyId() {
                return replyId;
            }

            public String getReplyUserId() {
                return replyUserId;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getToUserHeadImg() {
                return toUserHeadImg;
            }

            public String getTxt() {
                return txt;
            }

            public int getCommentType() {
                return commentType;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public int getState() {
                return state;
            }

            public int getIsShield() {
                return isShield;
            }

            public String getSiteId() {
                return siteId;
            }

            public int getActivityType() {
                return activityType;
            }

            public String getActName() {
                return actName;
            }

            public String getActText() {
                return actText;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getContentType() {
                return contentType;
            }

            public String getSource() {
                return source;
            }

            public String getApplication() {
                return application;
            }

            public String getPresentId() {
                return presentId;
            }

            public String getPresentName() {
                return presentName;
            }

            /**
             * Returns 0 for any message other than a gift, since only gifts send a count.
             */
            public int getPresentNum() {
                return presentNum;
            }
        }
    }
}
