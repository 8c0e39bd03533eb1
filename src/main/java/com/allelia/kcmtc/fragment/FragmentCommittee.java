/*
 * Shows committee members grouped by category in an expandable list and reacts to taps on its
 * rows, which arrive as CommitteeClicked events on the default EventBus. When the view is created,
 * getArrayList reads committee rows from the local Database, adds member-table details to each,
 * and hands the grouped list to CommitteeCategoryAdapter. The categories list built there is the
 * shared state that clicked, getPhoneList and getEmailList index with each event's parent and
 * child positions. The fragment registers with the bus in onViewCreated and unregisters in
 * onDetach.
 */
package com.allelia.kcmtc.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.allelia.kcmtc.R;
import com.allelia.kcmtc.activities.FamilyDetails;
import com.allelia.kcmtc.custom.DynamicProgressDialog;
import com.allelia.kcmtc.custom.DynamicProgressDialog1;
import com.allelia.kcmtc.custom.DynamicProgressDialog2;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.expandrecyclerview.CommitteeCategory;
import com.allelia.kcmtc.expandrecyclerview.CommitteeCategoryAdapter;
import com.allelia.kcmtc.expandrecyclerview.CommitteeMemberData;
import com.allelia.kcmtc.model.CommitteeClicked;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentCommittee extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.rview_committee)
    RecyclerView rviewCommittee;
    private CommitteeCategoryAdapter mAdapter;
    /**
     * Rebuilt from the database each time onViewCreated runs; a new list replaces the old one
     * rather than being merged with it.
     */
    private ArrayList<CommitteeCategory> categories;
    private Intent intent;

    /**
     * Puts the page number in the arguments Bundle under ARG_PAGE, which the framework keeps when
     * it recreates the fragment.
     */
    public static FragmentCommittee newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentCommittee fragment = new FragmentCommittee();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.committee_members, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        // EventBus throws when a subscriber registers twice, and onViewCreated can run again while
        // the fragment stays attached (unregistering happens only in onDetach), so the register
        // call is guarded.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rviewCommittee = view.findViewById(R.id.rview_committee);

        // Runs the queries on the main thread before the adapter exists; an empty result gives an
        // empty list and an empty RecyclerView.
        categories = getArrayList();

        mAdapter = new CommitteeCategoryAdapter(getContext(), categories);
        // Both callbacks are empty, so expanding or collapsing a category does no extra work here.
        mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
            }
        });

        rviewCommittee.setAdapter(mAdapter);
        rviewCommittee.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Called by EventBus for each posted CommitteeClicked: flag 0 opens family details, 1 and 2
     * open the two phone dialogs, and any other value opens the email dialog. Parent and child
     * must be valid indexes into categories and into that category's child list.
     */
    @Subscribe
    public void clicked(CommitteeClicked data) {
        if(data.getFlag()==0 ) {
            //Same view click
            if (categories.get(data.getParent()).getChildList().get(data.getChild()).getMem_id().equals("0") && categories.get(data.getParent()).getChildList().get(data.getChild()).getHof_id().equals("")) {
                Toast.makeText(getContext(), "No data found in database", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(getContext(), FamilyDetails.class);
                Database db = new Database(getContext());
                db.openToRead();
                // Looks up the head member by the tapped member's hof_id and passes that row's id
                // column as the "hof_id" extra; when no row matches, FamilyDetails still starts,
                // just without that extra.
                Cursor c = db.getHeadMember(categories.get(data.getParent()).getChildList().get(data.getChild()).getHof_id());
                if (c.moveToFirst()) {
                    intent.putExtra("hof_id", c.getString(c.getColumnIndex("id")));
                }
                c.close();
                db.close();

                getContext().startActivity(intent);
            }
        }  else  if(data.getFlag()==1) {
            //Call View click
            new DynamicProgressDialog(getContext(), true, getPhoneList(data.getParent(), data.getChild()), null).show();
        } else if(data.getFlag()==2) {
            //Call View click
            new DynamicProgressDialog1(getContext(), true, getPhoneList(data.getParent(), data.getChild()), null).show();
        }else {
            //Mail View click
            new DynamicProgressDialog2(getContext(), true, getEmailList(data.getParent(), data.getChild()), null).show();
        }
    }

    /**
     * Walks the rows in order and starts a new group each time committee_cat_name changes, so the
     * rows of one category must be adjacent, and a name that comes back later forms a second
     * category. Example: rows A, A, B give A with two members and B with one. Only the first
     * category built gets true as its third argument.
     */
    private ArrayList<CommitteeCategory> getArrayList() {
        ArrayList<CommitteeCategory> list = new ArrayList<>();

        Database db = new Database(getContext());
        db.openToRead();
        // A second handle lets the per-member lookups run while the committee cursor on db is
        // still being read.
        Database db2 = new Database(getContext());
        db2.openToRead();

        Cursor c = db.getCommitteeMembers();
        if(c.moveToFirst()) {
            String category = c.getString(c.getColumnIndex("committee_cat_name"));
            ArrayList<CommitteeMemberData> catList = new ArrayList<>();
            do{
                // Flushes the finished group before the current row goes into a fresh list.
                if(!category.equals(c.getString(c.getColumnIndex("committee_cat_name")))) {
                    if(list.size()==0) {
                        list.add(new CommitteeCategory(category, catList, true));
                    } else {
                        list.add(new CommitteeCategory(category, catList, false));
                    }
                    category = c.getString(c.getColumnIndex("committee_cat_name"));
                    catList = new ArrayList<>();
                }
                // These stay empty strings when committee_mem_id has no row in the member table.
                String mem_no = "";
                String photo = "";
                String phone = "";
                String mobile = "";
                Cursor c2 = db2.getMember(c.getString(c.getColumnIndex("committee_mem_id")));
                if(c2.moveToFirst()) {
                    mem_no = c2.getString(c2.getColumnIndex("membership_no"));
                    photo = c2.getString(c2.getColumnIndex("image"));
                    phone = c2.getString(c2.getColumnIndex("telephone_india"));
                    mobile = c2.getString(c2.getColumnIndex("mobile_india"));
                }
                c2.close();
                catList.add(new CommitteeMemberData(c.getString(c.getColumnIndex("committee_mem_name")),
                        c.getString(c.getColumnIndex("committee_mem_phone")),
                        mobile,
                        c.getString(c.getColumnIndex("committee_mem_email1")),
                        c.getString(c.getColumnIndex("committee_mem_email2")),
                        c.getString(c.getColumnIndex("committee_cat_pos_name")),
                        c.getString(c.getColumnIndex("committee_mem_id")),
                        mem_no,
                        photo,
                        c.getString(c.getColumnIndex("committee_mem_phone1")),
                        phone
                ));
            }while (c.moveToNext());
            // The last group is never flushed inside the loop, so it is added here; when there is
            // only one category, it is also the first one and gets true.
            if(list.size()==0) {
                list.add(new CommitteeCategory(category, catList, true));
            } else {
                list.add(new CommitteeCategory(category, catList, false));
            }
        }
        // An empty committee cursor skips the block above, so the method returns an empty list.
        c.close();
        db2.close();
        db.close();

        return list;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collects numbers in a fixed order (phone1, phone2, telephone1, telephone2) and skips empty
     * strings, so the dialog gets zero to four entries.
     */
    private ArrayList<String> getPhoneList(int parent, int child) {
        ArrayList<String> list = new ArrayList<>();
        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_phone1().equals("")) {
            list.add(categories.get(parent).getChildList().get(child).getCommittee_mem_phone1());
        }
        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_phone2().equals("")) {
            list.add(categories.get(parent).getChildList().get(child).getCommittee_mem_phone2());
        }
        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_telephone1().equals("")) {
            list.add(categories.get(parent).getChildList().get(child).getCommittee_mem_telephone1());
        }
        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_telephone2().equals("")) {
            list.add(categories.get(parent).getChildList().get(child).getCommittee_mem_telephone2());
        }

        return list;
    }

    /**
     * Same rule for the two email fields: email1 before email2, empty ones dropped, zero to two
     * entries.
     */
    private ArrayList<String> getEmailList(int parent, int child) {
        ArrayList<String> list = new ArrayList<>();

        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_email1().equals("")) {
            list.add(categories.get(parent).getChildList().get(child).getCommittee_mem_email1());
        }
        if(!categories.get(parent).getChildList().get(child).getCommittee_mem_email2().equals("")) {
            list.add(categories.get(parent).getChildList().get(child).getCommittee_mem_email2());
        }

        return list;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
