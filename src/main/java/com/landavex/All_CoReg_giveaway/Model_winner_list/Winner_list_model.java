/*
 * Mutable bean for one winner: name, prize and created-at time, all plain strings set and read as
 * they are. Nothing parses createdAt or checks any field, and unset fields stay null.
 */
package com.landavex.All_CoReg_giveaway.Model_winner_list;

/**
 * One row of a giveaway's winners list.
 */
public class Winner_list_model {
    private String name;
    private String prize;
    private String createdAt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
