/*
 * Lists publications kept in the local database after first syncing them with the server.
 * fetchIMDoothan sends the device id, a generated key and the date saved by the last successful
 * sync; on a reply with status 1 each item is deleted, updated or inserted, and the reply's
 * modified date is stored for the next request. Whether the call succeeds or fails, init then
 * builds the list from the database, or shows a placeholder when it holds no rows. Opened from a
 * notification, back leads to Dashboard instead of the previous screen.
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
import com.allelia.kcmtc.adapter.IMDoothanAdapter
import com.allelia.kcmtc.database.Database
import com.allelia.kcmtc.model.IMDoothanDataAdapter
import com.allelia.kcmtc.model.RequestData
import com.allelia.kcmtc.model.imdoothan.IMDoothanResponse
import com.allelia.kcmtc.util.BaseActivity
import com.allelia.kcmtc.util.CommonUtil
import com.allelia.kcmtc.util.RestManager
import com.allelia.kcmtc.util.SharedPrefsUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IMDoothan : BaseActivity() {
    /**
     * Rows on show; getIMDoothanList appends to this list and returns it, and init stores that
     * same list back here.
     */
    private var mdata = java.util.ArrayList<IMDoothanDataAdapter>()
    private var adapter: IMDoothanAdapter? = null
    private var from_notification = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("from_notification")) {
            // Read only when the extra is present; the default true applies only if the extra
            // holds no boolean.
            from_notification = intent.getBooleanExtra("from_notification", true)
        }
        setToolBar("Publications", from_notification)
        fetchIMDoothan()
    }

    override fun getLayoutResource(): Int {
        return R.layout.imdoothan
    }

    override fun onBackPressed() {
        // Opened from a notification, back starts Dashboard in a cleared task.
        if (from_notification) {
            val intent = Intent(this@IMDoothan, Dashboard::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    private fun fetchIMDoothan() {
        val requestData = RequestData(
            "android", CommonUtil.getDeviceId(
                context
            ), CommonUtil.generateKey(context),
            SharedPrefsUtils.get_imdoothan_date(context)
        )
        val call: Call<IMDoothanResponse> = RestManager.IMDoothan(context, requestData)
        // Retrofit runs the call off the main thread and delivers both callbacks on it, so they
        // can touch views.
        call.enqueue(object : Callback<IMDoothanResponse?> {
            override fun onResponse(call: Call<IMDoothanResponse?>, response: Response<IMDoothanResponse?>) {
                ShowDialog(false)
                val myinfo = Database(context)
                myinfo.openToWrite()
                // A null body or any status other than 1 leaves the database and the saved date
                // untouched, but the list is still built.
                if (response.body()?.getStatus() == 1) {
                    // For items that are kept, the date must be at least ten characters with
                    // digits at positions 0–1, 3–4 and 6–9, or substring or toInt throws inside
                    // the callback.
                    for (item in response.body()!!.getImmanueldoothan()) {
                        // A del_status of "1" removes the stored item.
                        if (item.getDel_status().equals("1")) {
                            myinfo.delete_imdoothan(item.getId())
                        } else {
                            // Date holds day, month and year at fixed positions
                            val OurDate = CommonUtil.getTimeStamp(
                                item.getDate().substring(6, 10).toInt(),
                                item.getDate().substring(3, 5).toInt(),
                                item.getDate().substring(0, 2).toInt(),
                                12, 1
                            )
                            // Zero rows updated: the item is new, so it is inserted.
                            if (myinfo.update_imdoothan(
                                    item.getId(), item.getDate(), item.getTitle(), item.getUrl(),
                                    item.getLast_modified(), OurDate.toString()
                                ) == 0.toLong()
                            ) {
                                myinfo.insert_imdoothan(
                                    item.getId(), item.getDate(), item.getTitle(), item.getUrl(),
                                    item.getLast_modified(), OurDate.toString()
                                )
                            }
                        }
                    }
                    // Saved only after every item is applied, so the next request carries this
                    // reply's modified date.
                    SharedPrefsUtils.set_imdoothan_date(context, response.body()!!.getModified_date())
                }
                myinfo.close()
                // Runs for every response, including ones whose status is not 1.
                init()
            }

            // On failure the list is still built from stored rows.
            override fun onFailure(call: Call<IMDoothanResponse?>, t: Throwable) {
                ShowDialog(false)
                Toast.makeText(
                    context,
                    "No Response,Check internet connection", Toast.LENGTH_SHORT
                ).show()
                init()
            }
        })
        // The dialog is shown after enqueue yet before any callback, since callbacks wait for the
        // main thread this code is on.
        ShowDialog(true)
    }

    private fun init() {
        val recyclerView = findViewById<RecyclerView>(R.id.rview_imdoothan)
        // The ?. calls skip the list when findViewById finds no rview_imdoothan.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        mdata = getIMDoothanList()
        if (mdata.size > 0) {
            adapter = IMDoothanAdapter(context, mdata)
            recyclerView?.adapter = adapter
        } else {
            // With no stored rows the list is hidden and the no_imdoothan placeholder shown instead.
            recyclerView?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.no_imdoothan)?.visibility = View.VISIBLE
        }
    }

    private fun getIMDoothanList(): ArrayList<IMDoothanDataAdapter> {
        val myinfo = Database(context)
        myinfo.openToRead()
        val c = myinfo.get_imdoothan()
        // Rows are added in the order get_imdoothan returns them; a cursor with no rows adds
        // nothing.
        if (c.moveToFirst()) {
            do {
                mdata.add(
                    IMDoothanDataAdapter(
                        c.getString(c.getColumnIndex("imdoothan_id")),
                        c.getString(c.getColumnIndex("imdoothan_title")),
                        c.getString(c.getColumnIndex("imdoothan_date")),
                        c.getString(c.getColumnIndex("imdoothan_content"))
                    )
                )
            } while (c.moveToNext())
        }
        c.close()
        myinfo.close()
        return mdata
    }
}
