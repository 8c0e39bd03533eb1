/*
 * One message entry, nested as a single object inside AchensMsgResponse; every field, including
 * the id and timestamp, is kept as an unparsed String.
 */
package com.allelia.kcmtc.model.achen_message;

public class Messages {

    private String id;
    private String secretary;
    private String vicar;
    private String assistant_vicar;
    private String vicar_schedule;
    private String last_modified;
    /**
     * del_status and last_modified stay raw text; nothing in this class interprets them.
     */
    private String del_status;

    public String getSecretary() {
        return secretary;
    }

    public String getId() {
        return id;
    }

    public String getVicar() {
        return vicar;
    }

    public String getAssistant_vicar() {
        return assistant_vicar;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }

    public String getVicar_schedule() {
        return vicar_schedule;
    }
}
