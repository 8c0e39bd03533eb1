/*
 * Shows a list of obituaries kept in a local database, first syncing that database with the
 * server. onCreate reads the notification flag, sets the toolbar and starts fetchObituary. The
 * server reply deletes, updates or inserts rows, then ini rebuilds the list from the database
 * through getObituaryList. ini also runs when the request fails, so the screen still shows
 * whatever rows are already stored.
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
import com.allelia.kcmtc.adapter.ObituaryAdapter
import com.allelia.kcmtc.database.Database
import com.allelia.kcmtc.model.ObituaryDataAdapter
import com.allelia.kcmtc.requestModel.ObituaryRequest
import com.allelia.kcmtc.util.BaseActivity
import com.allelia.kcmtc.util.CommonUtil
import com.allelia.kcmtc.util.RestManager
import com.allelia.kcmtc.util.SharedPrefsUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Obituary : BaseActivity() {

    private var mdataset = ArrayList<ObituaryDataAdapter>()
    private var mAdapter: ObituaryAdapter? = null
    /**
     * Set only from the launching intent; it decides whether back returns to the previous screen
     * or starts Dashboard.
     */
    private var from_notification: Boolean = false

    override fun getLayoutResource(): Int {
        return R.layout.obituary_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("from_notification")){
            // The default of true is never used, because the extra is read only when it is
            // present.
            from_notification=intent.getBooleanExtra("from_notification",true)
        }
        setToolBar("Obituary",from_notification)
        fetchObituary()

    }

    override fun onBackPressed() {
        if (from_notification==true)
        {
            val intent=Intent(this,Dashboard::class.java)
            // These flags clear the current task, so Dashboard becomes the only screen left on the
            // back stack.
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        else
        {
            super .onBackPressed()
        }
    }

    private fun fetchObituary() {
        val request =  ObituaryRequest(1,
                SharedPrefsUtils.get_obituary_date(context),
                CommonUtil.generateKey(context)
        )

        RestManager.Obituary(context, request).enqueue(object : Callback<com.allelia.kcmtc.model.obituary.ObituaryResponse?> {
            override fun onResponse(call: Call<com.allelia.kcmtc.model.obituary.ObituaryResponse?>, response: Response<com.allelia.kcmtc.model.obituary.ObituaryResponse?>) {
                ShowDialog(false)
                val db = Database(context)
                db.openToWrite()
                if (response.body() != null) {
                    if (response.body()!!.status == 1) {
                        for (i in response.body()!!.obituary.indices) {
                            val obj = response.body()!!.obituary[i]
                            // A del_status of "1" removes the local row; any other value is
                            // stored.
                            if (obj.del_status == "1") {
                                db.delete_obituary(obj.id)
                            } else {
                                // day, month and year are read from fixed positions of the date string
                                val year = Integer.valueOf(obj.date.substring(6, 10))
                                val month = Integer.valueOf(obj.date.substring(3, 5))
                                val day = Integer.valueOf(obj.date.substring(0, 2))
                                val timeStamp = CommonUtil.getTimeStamp(year, month, day, 12, 1)

                                val update = db.update_obituary(
                                        obj.id, obj.name, obj.date, obj.description,
                                        timeStamp.toString(), obj.last_modified, obj.image)
                                // An update count of 0 means no row has that id yet, so the record
                                // is inserted instead.
                                if (update == 0L) {
                                    db.insert_obituary(
                                            obj.id, obj.name, obj.date, obj.description,
                                            timeStamp.toString(), obj.last_modified, obj.image)
                                }
                            }
                        }
                        // Saved only when status is 1, so a failed or empty reply leaves the
                        // stored date unchanged for the next request.
                        SharedPrefsUtils.set_obituary_date(context, response.body()!!.modified_date)

                    }

                }
                db.close()
                // Called whether or not the body was usable, so the list always reflects the
                // database as it now stands.
                ini()

            }

            override fun onFailure(call: Call<com.allelia.kcmtc.model.obituary.ObituaryResponse?>, t: Throwable) {
                ShowDialog(false)
                ini()
                Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show()
            }


        })

        ShowDialog(true)
    }

    private fun ini(){
        mdataset = getObituaryList()

        val rview_obituary = findViewById(R.id.rview_obituary) as? RecyclerView
        rview_obituary?.setHasFixedSize(true)

        val mLayoutManager = LinearLayoutManager(context)

        rview_obituary?.layoutManager = mLayoutManager
         // An empty database hides the RecyclerView and shows the no_obituary frame instead of
         // setting an adapter.
         if(mdataset.size>0) {
             mAdapter = ObituaryAdapter(context, mdataset)
             rview_obituary?.adapter = mAdapter
         }
        else
        {
             rview_obituary?.visibility= View.GONE
            val view_no_objetuary=findViewById(R.id.no_obituary) as? FrameLayout
            view_no_objetuary?.visibility=View.VISIBLE
        }
    }


    /**
     * Appends one entry per database row to the mdataset field and returns that same list.
     */
    private fun getObituaryList():  ArrayList<ObituaryDataAdapter> {
        val db = Database(context)
        db.openToRead()
        val cursor = db.get_obituary()
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name, and the description is passed before the date, in
                // the order ObituaryDataAdapter takes them.
                mdataset.add(ObituaryDataAdapter(cursor.getString(cursor.getColumnIndex("obituary_id")), cursor.getString(cursor.getColumnIndex("obituary_name")),
                        cursor.getString(cursor.getColumnIndex("obituary_description")), cursor.getString(cursor.getColumnIndex("obituary_date")),
                        cursor.getString(cursor.getColumnIndex("obituary_url"))))
            } while (cursor.moveToNext())

        }
        // The cursor is closed before the database connection.
        cursor.close()
        db.close()
        return mdataset

    }

}
