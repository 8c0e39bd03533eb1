/*
 * Envelope for committee results: status, response and modified_date plus a list of Commitee
 * entries, which getCommitee returns as the stored reference, possibly null.
 */
package com.allelia.kcmtc.model.committee;

import java.util.List;

public class CommitteeData {

    private String response;
    private int status;
    private String modified_date;
    private List<Commitee> commitee;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Commitee> getCommitee() {
        return commitee;
    }

    public String getModified_date() {
        return modified_date;
    }
}
