/*
 * News record holding id, title, date string, year and content, all set once by the constructor
 * and read through getters; NewsAdapter reads the title, date, year and content for each row and
 * its detail screen.
 */
package com.allelia.kcmtc.adapter;

public class NewsDataAdapter {
    private String news_id;
    private String news_title;
    private String news_date;
    private String news_content;

    public String getNews_year() {
        return news_year;
    }

    private String news_year;

    /**
     * Parameter order puts year before content, which differs from the order of the field
     * declarations, so callers must pass them in this order.
     */
    public NewsDataAdapter(String news_id, String news_title, String news_date, String news_year , String news_content) {
        this.news_id = news_id;
        this.news_title = news_title;
        this.news_date = news_date;
        this.news_year = news_year;
        this.news_content = news_content;
    }

    public String getNews_content() {
        return news_content;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_date() {
        return news_date;
    }
}
