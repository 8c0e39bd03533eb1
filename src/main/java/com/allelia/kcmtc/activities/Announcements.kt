/*
 * Shows announcements by first syncing them from the server into the local database and then
 * listing what the database holds. onCreate notes whether a notification opened the screen, sets
 * the toolbar and starts the request. The callback deletes, updates or inserts each returned item
 * and stores the server's modified date, which is sent with the next request. init then builds the
 * list from the database. init runs after both success and failure, so the list shows the stored
 * copy even when the request fails.
 */
package com.allelia.kcmtc.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allelia.kcmtc.R
import com.allelia.kcmtc.adapter.NewsAdapter
import com.allelia.kcmtc.adapter.NewsDataAdapter
import com.allelia.kcmtc.database.Database
import com.allelia.kcmtc.model.RequestData
import com.allelia.kcmtc.model.news_event.NewsEventResponse
import com.allelia.kcmtc.util.BaseActivity
import com.allelia.kcmtc.util.CommonUtil
import com.allelia.kcmtc.util.RestManager
import com.allelia.kcmtc.util.SharedPrefsUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Announcements : BaseActivity() {
    private var mdata = java.util.ArrayList<NewsDataAdapter>()
    private var adapter: NewsAdapter? = null
    private var from_notification = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hasExtra check keeps the flag false when the extra is absent, so the default of true
        // passed to getBooleanExtra is not used for a missing extra.
        if (intent.hasExtra("from_notification")) {
            from_notification = intent.getBooleanExtra("from_notification", true)
        }
        setToolBar("Announcements", from_notification)
        fetchAnnouncements()
    }

    override fun getLayoutResource(): Int {
        return R.layout.news_events
    }

    override fun onBackPressed() {
        if (from_notification) {
            val intent = Intent(this@Announcements, Dashboard::class.java)
            // NEW_TASK together with CLEAR_TASK empties the current task, so Dashboard becomes the
            // only activity instead of back leaving the app from a notification launch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    private fun fetchAnnouncements() {
        // The request carries the platform, the device id, a generated key and the news date saved
        // by the last successful sync.
        val requestData = RequestData(
            "android", CommonUtil.getDeviceId(
                context
            ), CommonUtil.generateKey(context),
            SharedPrefsUtils.get_news_event_date(context)
        )
        val call: Call<NewsEventResponse> = RestManager.NewsEvents(context,requestData)
        call.enqueue(object : Callback<NewsEventResponse?> {
            override fun onResponse(call: Call<NewsEventResponse?>, response: Response<NewsEventResponse?>) {
                ShowDialog(false)
                val myinfo = Database(context)
                myinfo.openToWrite()
                // A null body or any status other than 1 skips the sync and leaves the saved date
                // unchanged, but the list is still built from what the database already holds.
                if (response.body()?.getStatus() == 1) {
                    for (i  in response.body()!!.getNews_event().indices) {
                        // A del_status of "1" removes the row by id; any other value is treated as
                        // an update or insert.
                        if (response.body()!!.getNews_event().get(i).getDel_status().equals("1")) {
                            myinfo.delete_news(response.body()!!.getNews_event().get(i).getId())
                        } else {
                            // Date holds day, month and year at fixed positions
                            val OurDate = CommonUtil.getTimeStamp(
                                response.body()!!.getNews_event().get(i).getDate().substring(6, 10).toInt(),
                                response.body()!!.getNews_event().get(i).getDate().substring(3, 5).toInt(),
                                response.body()!!.getNews_event().get(i).getDate().substring(0, 2).toInt(),
                                12, 1
                            )
                            // For a date such as 25-12-2023 the substrings give year 2023, month
                            // 12 and day 25, and "2023" is also stored as the year. update_news
                            // returning 0 means no row matched, so the item is inserted, making
                            // each id an upsert.
                            if (myinfo.update_news(
                                    response.body()!!.getNews_event().get(i).getId(),
                                    response.body()!!.getNews_event().get(i).getDate(),
                                    response.body()!!.getNews_event().get(i).getDate().substring(6, 10),
                                    response.body()!!.getNews_event().get(i).getTitle(),
                                    response.body()!!.getNews_event().get(i).getLast_modified(),
                                    OurDate.toString(),
                                    response.body()!!.getNews_event().get(i).getContent()
                                ) == 0.toLong()
                            ) {
                                myinfo.insert_news(
                                    response.body()!!.getNews_event().get(i).getId(),
                                    response.body()!!.getNews_event().get(i).getDate(),
                                    response.body()!!.getNews_event().get(i).getDate().substring(6, 10),
                                    response.body()!!.getNews_event().get(i).getTitle(),
                                    response.body()!!.getNews_event().get(i).getLast_modified(),
                                    OurDate.toString(),
                                    response.body()!!.getNews_event().get(i).getContent()
                                )
                            }
                        }
                    }
                    // The date is saved only after every item has been applied, so the next
                    // request asks from this server date onward.
                    SharedPrefsUtils.set_news_event_date(
                        context,
                        response.body()!!.getModified_date()
                    )
                }
                // The database is closed before init opens its own read connection.
                myinfo.close()
                init()
            }

            override fun onFailure(call: Call<NewsEventResponse?>, t: Throwable) {
                ShowDialog(false)
                Toast.makeText(
                    context,
                    "No Response,Check internet connection", Toast.LENGTH_SHORT
                ).show()
                init()
            }
        })
        // Retrofit delivers the callbacks on the main thread, so they cannot run before this line
        // shows the dialog they later hide.
        ShowDialog(true)
    }

    private fun init() {
        val recyclerView = findViewById<RecyclerView>(R.id.rview_news_events)
        recyclerView?.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rview_news_events)?.layoutManager = mLayoutManager
        // getNewsList appends into this same mdata list and returns it, so the assignment keeps
        // one list instance.
        mdata = getNewsList()
        // With no rows the adapter stays null, the RecyclerView is hidden and the no_news frame is
        // shown.
        if (mdata.size > 0) {
            adapter = NewsAdapter(context, mdata)
            findViewById<RecyclerView>(R.id.rview_news_events)?.adapter = adapter
        } else {
            findViewById<RecyclerView>(R.id.rview_news_events)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.no_news)?.visibility = View.VISIBLE
        }
    }

    private fun getNewsList(): ArrayList<NewsDataAdapter> {
        val myinfo = Database(context)
        myinfo.openToRead()
        val c = myinfo.get_news()
        // moveToFirst is false for an empty cursor, so nothing is added. The column names must
        // match those returned by get_news.
        if (c.moveToFirst()) {
            do {
                mdata.add(
                    NewsDataAdapter(
                        c.getString(c.getColumnIndex("news_id")),
                        c.getString(c.getColumnIndex("news_title")),
                        c.getString(c.getColumnIndex("news_date")),
                        c.getString(c.getColumnIndex("news_year")),
                        c.getString(c.getColumnIndex("news_content"))
                    )
                )
            } while (c.moveToNext())
        }
        // The cursor is closed before the database it reads from.
        c.close()
        myinfo.close()
        return mdata
    }
}
