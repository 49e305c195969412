/*
 * Loads the station list through AuthViewModel, shows it in SearchAdapter, filters it as the user
 * types, and returns the tapped station to the caller. onCreate requests the stations, and the
 * success observer stores the full list in stationData. Each edit of etSearch builds a filtered
 * list from stationData and hands it to the adapter. A tap in SearchAdapter calls setStationsData,
 * which puts the name and id into the result and finishes the screen.
 */
package com.cyvotro.fitplus_logistic.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.base.BaseActivity;
import com.cyvotro.fitplus_logistic.databinding.ActivitySearchBinding;
import com.cyvotro.fitplus_logistic.model.api.output.Station;
import com.cyvotro.fitplus_logistic.util.AppConstant;
import com.cyvotro.fitplus_logistic.util.AppUtil;
import com.cyvotro.fitplus_logistic.util.ViewModelFactory;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding ui;

    //view model
    @Inject
    ViewModelFactory viewModelFactory;
    private AuthViewModel viewModel;

    private SearchAdapter adapter;
    ArrayAdapter<String> searchAdapter;

    /**
     * Full list from the last successful response; it stays null until then.
     */
    private List<Station> stationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ui = (ActivitySearchBinding) binding;

        viewModel = viewModelFactory.create(AuthViewModel.class);

        initUI();
        setObservables();

        getStationAPI();
    }

    /**
     * With no connection, no request is made, so no progress bar appears and the list stays empty.
     */
    private void getStationAPI() {
        if (AppUtil.isConnection()) {
            showProgressBar();

            viewModel.getStationsAPI();
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_search;
    }

    public void initUI() {
        adapter = new SearchAdapter(this);
        ui.recyclerView.setHasFixedSize(true);
        ui.recyclerView.setAdapter(adapter);

        ui.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchAdapter != null) {
                    searchAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });

    }

    private void setObservables() {
        viewModel.stationSuccess.observe(this, data -> {
            hideProgressBar();

            // The list is replaced only when both message and result are non-null; otherwise only
            // the progress bar is hidden.
            if (data.message != null && data.result != null) {
                // The full list is kept separately from the filtered lists, so clearing the search
                // text shows every station again.
                stationData = data.result;

                adapter.setData(stationData);
            }
        });

        viewModel.error.observe(this, error -> {
            hideProgressBar();
            AppUtil.showToast(error.responseMessage);
        });

    }

    /**
     * Matching is a case-insensitive substring test. For example, "nor" matches "North Gate"
     * because "north gate" contains "nor". Empty text matches every station.
     */
    private void filter(String text) {
        // stations not loaded yet
        if (stationData == null) {
            return;
        }
        List<Station> filterdNames = new ArrayList<>();
        //looping through existing elements
        for (Station s : stationData) {
            //if the existing elements contains the search input
            if (s.stationName.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        adapter.setData(filterdNames);
    }

    /**
     * The NAME and ID keys match those read by LoginActivity's STATION_CODE case; the result is
     * sent as RESULT_OK.
     */
    public void setStationsData(Station data) {
        Log.i("SSSSSSS", "SS : " + data.stationName);
        Log.i("SSSSSSS", "SS : " + data._id);

        Bundle bundle = new Bundle();
        bundle.putString(AppConstant.BK.NAME, data.stationName);
        bundle.putString(AppConstant.BK.ID, data._id);

        Intent in = new Intent();
        in.putExtras(bundle);
        setResult(RESULT_OK, in);
        finish();
    }
}
