/*
 * Envelope for a list of Immanueldoothan entries alongside status, response and modified_date;
 * fields are only read through getters, and nothing is validated.
 */
package com.allelia.kcmtc.model.imdoothan;

import java.util.List;

public class IMDoothanResponse {

    private String response;

    private int status;

    private List<Immanueldoothan> immanueldoothan;

    private String modified_date;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Immanueldoothan> getImmanueldoothan() {
        return immanueldoothan;
    }

    public String getModified_date() {
        return modified_date;
    }
}
