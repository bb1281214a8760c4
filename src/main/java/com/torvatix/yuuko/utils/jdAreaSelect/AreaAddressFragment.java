/*
 * Shows one level of an address area tree as a tappable list and drives the area tabs, pager and
 * fields of its host. Each page copies its rows into flat beans the adapter can show. A tap on one
 * page posts an RxBusUtil message synchronously, and the other live pages react inside that same
 * call. The province page sends 1023, the city page 1024 and the county page 1025, and 1026 clears
 * highlights. The city, county and town pages each rebuild their list by walking
 * AddressInfoActivity.area from the top. The town page finishes the pick by calling the host's
 * updateArea, or updateArea2 when a county has no towns.
 */
package com.torvatix.yuuko.utils.jdAreaSelect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatix.yuuko.R;
import com.torvatix.yuuko.ui.address.AddressInfoActivity;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the four-level area picker of AddressInfoActivity (the address edit screen); type
 * sets the level. It works as AreaFragment does for the goods details screen: a pick on one page
 * posts an RxBus message, and the next level's page uses it to load its children from
 * AddressInfoActivity.area. Picked names, ids and codes are written to the host's fields.
 */
public class AreaAddressFragment extends Fragment {

    RecyclerView rvArea;
    private AreaAdapter areaAdapter;
    /**
     * The host activity, set in initView; the tap handler and the bus handler both read and write
     * its tabs, pager and picked names, ids and codes.
     */
    AddressInfoActivity personInfoActivity;
    /**
     * The page's level, one of the four constants below; it picks which bus messages the page
     * handles and what a tap stores.
     */
    private int type;
    public static final int PROVINCE = 1, CITY = 2, COUNTY = 3, TOWN = 4;

    /**
     * The framework re-creates fragments through this no-argument constructor, so the level must
     * come from the arguments and not from a constructor parameter.
     */
    public AreaAddressFragment() {
    }

    /**
     * The level is stored in the arguments Bundle, which the framework keeps and restores when it
     * re-creates the fragment.
     */
    public static AreaAddressFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        AreaAddressFragment fragment = new AreaAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.fragment_area, container, false);
        rvArea = (RecyclerView) mContentView.findViewById(R.id.rv_area);
        // initView must run first: initListener sets the tap listener on areaAdapter, which
        // initView creates.
        initView();
        initListener();
        return mContentView;
    }

    /**
     * The host must be AddressInfoActivity, or the cast throws, and AddressInfoActivity.area must
     * be loaded first. Every page starts with the province list, and lower pages replace it when
     * their bus message arrives.
     */
    protected void initView() {
        type = getArguments().getInt("type");
        personInfoActivity = (AddressInfoActivity) getActivity();
        rvArea.setLayoutManager(new LinearLayoutManager(getActivity()));
        areaAdapter = new AreaAdapter();
        rvArea.setAdapter(areaAdapter);
        // Province rows get a name and id but no pid, since the top level has no parent.
        areaAdapter.setNewData(changeToAreasBean1(AddressInfoActivity.area.getData().getAreas()));

    }

    protected void initListener() {
        // Message codes: 1023 carries a province id in msg; 1024 carries a city id in msg and its
        // province id in obj; 1025 carries a county id in msg and its city id in obj; 1026 carries
        // nothing.
        registerRxBus(rxBusMessage -> {

            if (type == TOWN) {
                if (rxBusMessage.what == 1025) {
                    // A 1025 message holds only the county and city ids, so every province is
                    // scanned to find the city whose id equals obj.
                    for (Address.DataBean.AreasBeanXX jdBeanX : AddressInfoActivity.area.getData().getAreas()) {
                        // Top-level entries with a null id are skipped here, as in the other
                        // branches.
                        if (jdBeanX.getId() != null) {
                            for (Address.DataBean.AreasBeanXX.AreasBeanX proviceBean : jdBeanX.getChildren()) {
                                if (proviceBean.getId().equals(rxBusMessage.obj)) {
                                    for (Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean proviceBean1 : proviceBean.getChildren()) {
                                        if (proviceBean1.getId().equals(rxBusMessage.msg)) {
                                            areaAdapter.selectPosition = -1;
                                            // Town rows are the tree's own beans, not copies, so
                                            // they keep their code for the town tap; the old
                                            // highlight is dropped because the rows change.
                                            areaAdapter.setNewData(proviceBean1.getChildren());
                                            personInfoActivity.countyCode = proviceBean1.getCode();
                                            // With no towns the pick ends at the county level, so
                                            // the host is told at once.
                                            if (proviceBean1.getChildren().size() == 0) {
                                                personInfoActivity.updateArea2();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }

                }

            } else if (type == COUNTY) {
                // A 1024 message is matched first by province id in obj, then by city id in msg.
                if (rxBusMessage.what == 1024) {
                    for (Address.DataBean.AreasBeanXX jdBeanX : AddressInfoActivity.area.getData().getAreas()) {
                        if (jdBeanX.getId() != null && jdBeanX.getId().equals(rxBusMessage.obj)) {
                            for (Address.DataBean.AreasBeanXX.AreasBeanX cityBean : jdBeanX.getChildren()) {
                                if (cityBean.getId().equals(rxBusMessage.msg)) {
                                    // Codes come from the tree here because the converted row
                                    // beans carry only name, id and pid.
                                    personInfoActivity.cityCode = cityBean.getCode();
                                    // Each county row gets the city's id as pid, which the county
                                    // tap sends on in 1025.
                                    areaAdapter.setNewData(changeToAreasBean3(cityBean.getChildren(), cityBean.getId()));
                                }
                            }

                        }
                    }

                } else if (rxBusMessage.what == 1026) {
                    // A new province or city pick clears the county highlighted before.
                    areaAdapter.selectPosition = -1;
                    areaAdapter.notifyDataSetChanged();
                }

            } else if (type == CITY) {

                if (rxBusMessage.what == 1023) {
                    for (Address.DataBean.AreasBeanXX provice : AddressInfoActivity.area.getData().getAreas()) {
                        if (provice.getId() != null && provice.getId().equals(rxBusMessage.msg)) {
                            personInfoActivity.provinceCode = provice.getCode();
                            // Each city row gets the province's id as pid, which the city tap
                            // sends on in 1024.
                            areaAdapter.setNewData(changeToAreasBean2(provice.getChildren(), provice.getId()));
                        }
                    }

                } else if (rxBusMessage.what == 1026) {
                    areaAdapter.selectPosition = -1;
                    areaAdapter.notifyDataSetChanged();
                }

            }


        });

        // Rows are the flat beans from the converters, or raw town beans, so only name, id and pid
        // are used, except for the town's code.
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans area = areaAdapter.getData().get(position);

            switch (type) {
                case PROVINCE:
                    // A non-empty province means an earlier pick exists, so the lower tabs are
                    // blanked and disabled and 1026 clears the old highlights.
                    if (!TextUtils.isEmpty(personInfoActivity.mProvince)) {
                        //清空城县
                        personInfoActivity.tabLayout.getTabAt(2).setText("");
                        personInfoActivity.tabLayout.getTabAt(3).setText("");
                        personInfoActivity.tabStrip.getChildAt(2).setClickable(false);
                        personInfoActivity.tabStrip.getChildAt(3).setClickable(false);
                        // Posting 1026 before 1023 matters: delivery is synchronous, so the old
                        // highlights are cleared before the city page loads its new rows.
                        RxBusUtil.getIntanceBus().post(new RxBusMessage(1026));

                    }
                    RxBusUtil.getIntanceBus().post(new RxBusMessage(1023, area.getId()));
                    personInfoActivity.mProvince = area.getName();
                    personInfoActivity.mProvinceid = area.getId();
                    // Long names are cut for the tab: a five-character name shows its first three
                    // characters followed by "...".
                    if (area.getName().length() > 3) {
                        personInfoActivity.tabLayout.getTabAt(0).setText(area.getName().substring(0, 3) + "...");
                    } else {
                        personInfoActivity.tabLayout.getTabAt(0).setText(area.getName());
                    }
                    personInfoActivity.tabLayout.getTabAt(1).setText("请选择");
                    personInfoActivity.tabLayout.getTabAt(1).select();
                    personInfoActivity.tabStrip.getChildAt(1).setClickable(true);
                    // Moving the pager opens the city page, which the 1023 message has already
                    // filled.
                    personInfoActivity.vp_area.setCurrentItem(1);

                    // Highlights the tapped row; a later 1026 or a data reload resets it to -1.
                    areaAdapter.selectPosition = position;
                    adapter.notifyDataSetChanged();
                    break;
                case CITY:
                    // This checks the province, not the city, so the county tab is blanked on
                    // every city tap once a province is set.
                    if (!TextUtils.isEmpty(personInfoActivity.mProvince)) {
                        //清空县
                        personInfoActivity.tabLayout.getTabAt(3).setText("");
                        personInfoActivity.tabStrip.getChildAt(3).setClickable(false);
                        RxBusUtil.getIntanceBus().post(new RxBusMessage(1026));
                    }
                    // area.getPid() is the province id that changeToAreasBean2 stored, which the
                    // county page matches against obj.
                    RxBusUtil.getIntanceBus().post(new RxBusMessage(1024, area.getId(), area.getPid()));
                    personInfoActivity.mCity = area.getName();
                    personInfoActivity.mCityid = area.getId();
                    if (area.getName().length() > 3) {
                        personInfoActivity.tabLayout.getTabAt(1).setText(area.getName().substring(0, 3) + "...");
                    } else {
                        personInfoActivity.tabLayout.getTabAt(1).setText(area.getName());
                    }
                    personInfoActivity.tabLayout.getTabAt(2).setText("请选择");
                    personInfoActivity.tabLayout.getTabAt(2).select();
                    personInfoActivity.tabStrip.getChildAt(2).setClickable(true);
                    personInfoActivity.vp_area.setCurrentItem(2);

                    areaAdapter.selectPosition = position;
                    adapter.notifyDataSetChanged();
                    break;
                // No 1026 is sent here: the town page takes its reset from the 1025 message that
                // reloads it.
                case COUNTY:
                    personInfoActivity.mCounty = area.getName();
                    personInfoActivity.mCountyid = area.getId();
                    // The pid here is the city id from changeToAreasBean3, which the town page
                    // matches against obj.
                    RxBusUtil.getIntanceBus().post(new RxBusMessage(1025, area.getId(), area.getPid()));
                    if (area.getName().length() > 3) {
                        personInfoActivity.tabLayout.getTabAt(2).setText(area.getName().substring(0, 3) + "...");
                    } else {
                        personInfoActivity.tabLayout.getTabAt(2).setText(area.getName());
                    }

                    personInfoActivity.tabLayout.getTabAt(3).setText("请选择");
                    personInfoActivity.tabLayout.getTabAt(3).select();
                    personInfoActivity.tabStrip.getChildAt(3).setClickable(true);
                    personInfoActivity.vp_area.setCurrentItem(3);

                    areaAdapter.selectPosition = position;
                    adapter.notifyDataSetChanged();
                    break;
                // The last level: it stores the pick, takes the code straight from the raw town
                // bean, and hands over to the host without posting a message.
                case TOWN:
                    personInfoActivity.mTown = area.getName();
                    personInfoActivity.mTownid = area.getId();
                    personInfoActivity.townCode= area.getCode();
                    personInfoActivity.updateArea();
            }
        });
    }

    /**
     * Copies name and id for each entry in list order; entries whose id is null are still listed.
     */
    private ArrayList<Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans> changeToAreasBean1(List<Address.DataBean.AreasBeanXX> areasBeanXXES) {
        ArrayList<Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans> areasBeans = new ArrayList<>();
        for (Address.DataBean.AreasBeanXX areasBeanXX : areasBeanXXES) {
            Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans jdBean = new Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans();
            jdBean.setName(areasBeanXX.getName());
            jdBean.setId(areasBeanXX.getId());
            areasBeans.add(jdBean);
        }
        return areasBeans;
    }

    /**
     * Gives every row the same pid, the id of the province whose children these are.
     */
    private ArrayList<Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans> changeToAreasBean2(List<Address.DataBean.AreasBeanXX.AreasBeanX> areasBeanXES, String pid) {
        ArrayList<Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans> areasBeans = new ArrayList<>();
        for (Address.DataBean.AreasBeanXX.AreasBeanX areasBeanX : areasBeanXES) {
            Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans jdBean = new Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans();
            jdBean.setName(areasBeanX.getName());
            jdBean.setId(areasBeanX.getId());
            jdBean.setPid(pid);
            areasBeans.add(jdBean);
        }
        return areasBeans;
    }

    /**
     * Same as changeToAreasBean2 one level down: the pid is the city's id.
     */
    private ArrayList<Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans> changeToAreasBean3(List<Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean> areasBeanXES, String pid) {
        ArrayList<Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans> areasBeans = new ArrayList<>();
        for (Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean areasBeanX : areasBeanXES) {
            Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans jdBean = new Address.DataBean.AreasBeanXX.AreasBeanX.AreasBean.AreasBeans();
            jdBean.setName(areasBeanX.getName());
            jdBean.setId(areasBeanX.getId());
            jdBean.setPid(pid);
            areasBeans.add(jdBean);
        }
        return areasBeans;
    }

    /**
     * Fetched lazily from the process-wide singleton on the first registerRxBus call.
     */
    public RxBusUtil rxBus;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each call adds a new subscription; onCreateView calls it once per created view, and
     * onDestroyView ends the previous one.
     */
    public <T> void registerRxBus(Consumer<RxBusMessage> next) {
        if (rxBus == null) {
            rxBus = RxBusUtil.getIntanceBus();
        }
        Disposable disposable = rxBus.doSubscribe(RxBusMessage.class, message -> {
            // Exceptions are caught and logged here so they never reach the error consumer, which
            // would end the subscription and silence the page.
            try {
                next.accept(message);
            } catch (Exception e) {
                Log.e("AreaAddressFragment", "bus message handling failed", e);
            }
        }, throwable -> {
            Log.e("AreaAddressFragment", "bus subscription error", throwable);
        });
        // The subscription is kept in two places: the bus disposes it when the fragment's
        // lifecycle is destroyed, and the local set disposes it at onDestroyView, which comes
        // first.
        rxBus.addSubscription(this, disposable);
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the subscriptions but lets the set accept new ones, which a view
        // created again after this needs; dispose() would make it refuse later additions.
        disposables.clear();
    }

}
