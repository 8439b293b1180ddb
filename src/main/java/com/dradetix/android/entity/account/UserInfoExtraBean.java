/*
 * Holds per-user counters and metadata read from a response: content, follower, following,
 * check-in, comment, forward, like, question and answer counts, a rank, reward-related counts, an
 * optional user id and an update time. It implements Serializable so instances can go through Java
 * serialization, and each field has a plain getter and setter.
 */
package com.dradetix.android.entity.account;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape; adding or
 * renaming fields changes it, and older serialized copies no longer read back.
 */
public class UserInfoExtraBean implements Serializable {
    /**
     * 被整除次数, 会赠送用户一次粉粽
     */
    private  int count;
    /**
     * 上一轮被打开的次数, 会赠送用户一次粉粽
     */
    private int last_checkin_count;
    /**
     * 累计发布内容数
     */
    private  int news_count;
    /**
     * 赠送用户的粉粽会减少传递福音奖励 的次数
     */
    private int reward_count;
    /**
     * Primitive counters default to 0, so a key missing from the response reads as 0 rather than
     * null, and a real 0 cannot be told apart from an absent value.
     */
    private  int followers_count;// 用户粉丝数
    private   int followings_count;// 用户关注数
    private   int feeds_count;// 用户动态数
    private   int checkin_count;// 签到次数
    private   int comments_count;// 被评论数
    private   int forward_count;// 被转发数
    private   int likes_count;// 被赞数
    private   int questions_count;// 问题数
    private   int answers_count;// 回答数
    private   int rank;// 用户排名
    /**
     * Boxed Long, so it stays null when absent; unboxing getUser_id() into a long in that case
     * throws NullPointerException.
     */
    private Long user_id; // 有值, 代表这是我的动态
    /**
     * Raw string as received; it is not parsed into a time here.
     */
    private String updated_at;

    /**
     * Getters return stored values unchanged and none combine counters; for example, getCount and
     * getLast_checkin_count are read separately.
     */
    public int getAnswers_count() {
        return answers_count;
    }

    public int getCheckin_count() {
        return this.checkin_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public int getCount() {
        return count;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public int getFollowings_count() {
        return this.followings_count;
    }

    public int getForward_count() {
        return forward_count;
    }

    public int getLast_checkin_count() {
        return this.last_checkin_count;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getNews_count() {
        return news_count;
    }

    public int getQuestions_count() {
        return questions_count;
    }

    public int getRank() {
        return this.rank;
    }

    public int getReward_count() {
        return reward_count;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public Long getUser_id() {
        return this.user_id;
    }

    /**
     * Setters write one field each with no range checks, so negative counts are accepted.
     */
    public void setAnswers_count(int answers_count) {
        this.answers_count = answers_count;
    }

    public void setCheckin_count(int checkin_count) {
        this.checkin_count = checkin_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFeeds_count(int feeds_count) {
        this.feeds_count = feeds_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public void setFollowings_count(int followings_count) {
        this.followings_count = followings_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public void setLast_checkin_count(int last_checkin_count) {
        this.last_checkin_count = last_checkin_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public void setQuestions_count(int questions_count) {
        this.questions_count = questions_count;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

}
