/*
 * Plain holder for one completion-ticker row with getters and setters and no Gson annotations. Any
 * JSON mapping onto it relies on the field names exactly as written, such as createAt.
 */
package com.landavex.Step3;

/**
 * One row of the completion ticker (offers_completion_tickets).
 */
public class Model_Completion_Ticker {

    private String description;
    private String createAt;
    /**
     * Primitive, so it reads 0 until setId is called.
     */
    private int id;
    /**
     * A String here, unlike the Integer pointsAmount of the reward models, so it must be parsed
     * before any arithmetic.
     */
    private String pointsAmount;
    private String userName;
    private String level;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(String pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
