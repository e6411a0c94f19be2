/*
 * Lets the user create a new shipping address or edit an existing one, chosen by the "state"
 * extra, and sends the result to the presenter. initView reads the address from the intent, fills
 * the form in edit mode, and asks the presenter for the province list. When that list arrives,
 * onAllProvincesDataCallBack builds a three-level picker. A choice in the picker writes the
 * province, city and region names, and through queryAddressId their ids, into fields that the save
 * path also reads. Save validates the form and passes those fields to the presenter; a save or
 * delete success returns to AddressActivity and closes this screen.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belnetia.question_jszg.Constant;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.ProvincesBean;
import com.belnetia.question_jszg.bean.SaveAddressBean;
import com.belnetia.question_jszg.iview.IEditAddressActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.EditAddressActivityPresenter;
import com.belnetia.question_jszg.presenter.IEditAddressActivityV2P;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;

public class EditAddressActivity extends BaseActivity implements IEditAddressActivityDataCallBackListener {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_City)
    LinearLayout relCity;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.tv_Save)
    TextView txtSave;
    @BindView(R.id.st_Default_Address)
    Switch stDefaultAddress;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    private OptionsPickerView region_PickerView;
    /**
     * Either Constant.EDIT_ADDRESS or any other value, which is treated as adding. It decides
     * whether the form is prefilled, whether the delete button shows, and whether save sends the
     * real id or -1.
     */
    private int tempState;
    private IEditAddressActivityV2P mV2P;
    /**
     * 1 when the address is the default and 0 otherwise; the switch listener keeps it in step with
     * the switch, and it is sent on save.
     */
    private int is_default;
    /**
     * Address id from the intent, -1 when absent; used for delete and for saves in edit mode.
     */
    private int id;
    /**
     * The six region fields start from the intent (ids are -1 when absent) and are overwritten by
     * a picker choice; save sends whatever they hold at that moment.
     */
    private String province_name;
    private int province_id;
    private String city_name;
    private int city_id;
    private int region_id;
    private String region_name;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initView() {
        mV2P = new EditAddressActivityPresenter(this);
        Intent intent = getIntent();
        // A missing "state" extra falls back to edit mode.
        tempState = intent.getIntExtra("state", Constant.EDIT_ADDRESS);
        String receiver = intent.getStringExtra("receiver");
        String phone = intent.getStringExtra("phone");
        province_name = intent.getStringExtra("province_name");
        province_id = intent.getIntExtra("province_id", -1);
        city_name = intent.getStringExtra("city_name");
        city_id = intent.getIntExtra("city_id", -1);
        String name = intent.getStringExtra("name");
        region_id = intent.getIntExtra("region_id", -1);
        region_name = intent.getStringExtra("region_name");
        id = intent.getIntExtra("id", -1);
        is_default = intent.getIntExtra("is_default", 0);
        // Any nonzero is_default checks the switch, not only 1.
        if (is_default == 0) {
            stDefaultAddress.setChecked(false);
        } else {
            stDefaultAddress.setChecked(true);
        }
        // Only edit mode prefills the form and reveals delete; in add mode the region text stays
        // empty until a picker choice is made.
        if (tempState == Constant.EDIT_ADDRESS) {
            edtName.setText(receiver);
            edtPhone.setText(phone);
            tvCity.setText(province_name + city_name + region_name);
            edtAddress.setText(name);
            tvDelete.setVisibility(View.VISIBLE);
        }
        edtName.setSelection(edtName.getText().length());
        Tools.showKeyboard(edtName);
        // Installed after the setChecked above, so the initial state does not fire it; later
        // toggles map checked to 1 and unchecked to 0.
        stDefaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_default = 1;
                } else {
                    is_default = 0;
                }
            }
        });
        // The answer arrives in onAllProvincesDataCallBack, which builds the picker.
        mV2P.onGetAddressData(this);
    }

    @OnClick({R.id.img_Back, R.id.ll_City, R.id.tv_Delete, R.id.tv_Save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                this.finish();
                break;
            case R.id.ll_City:
                Tools.setTouchListener(this, relCity);
                // The picker exists only after the province data has arrived, so taps before that
                // do nothing.
                if (region_PickerView != null) {
                    region_PickerView.show();
                }
                break;

            case R.id.tv_Delete:
                mV2P.onDeleteAddress(id, this);
                break;
            case R.id.tv_Save:
                // Checks run in form order and stop at the first failure with an error toast:
                // name, phone format via Tools.isPhone, region text, then street address. In add
                // mode the region text is empty until a pick, so a new address cannot be saved
                // without one, and that pick has already set the ids.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    ShowToast.showError("请输入收件人姓名");
                    return;
                } else if (!Tools.isPhone(edtPhone.getText().toString())) {
                    ShowToast.showError("请输入正确的手机号码");
                    return;
                } else if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    ShowToast.showError("请选择所在地区");
                    return;
                } else if (TextUtils.isEmpty(edtAddress.getText().toString())) {
                    ShowToast.showError("请输入详细地址");
                    return;
                }
                // The two calls differ only in the id; -1 marks a new address.
                if (tempState == Constant.EDIT_ADDRESS) {
                    mV2P.onRequestData(id, edtAddress.getText().toString(), edtPhone.getText().toString(), edtName.getText().toString(),
                            province_id, province_name, city_id, city_name, region_id, region_name, is_default, this);
                } else {
                    mV2P.onRequestData(-1, edtAddress.getText().toString(), edtPhone.getText().toString(), edtName.getText().toString(),
                            province_id, province_name, city_id, city_name, region_id, region_name, is_default, this);
                }
                break;
        }
    }

    /**
     * Called after a successful save: it hides the soft keyboard if a view has focus, then returns
     * to AddressActivity. With CLEAR_TOP and SINGLE_TOP, an AddressActivity already in the task is
     * brought forward, the activities above it are cleared, and it receives the intent in
     * onNewIntent instead of being created again.
     */
    @Override
    public void onDataCallBack(SaveAddressBean.DataBean bean) {
        //保存地址成功
        //隐藏键盘
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        Intent intent = new Intent(this, AddressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onAllProvincesDataCallBack(ProvincesBean proBean, ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        //地区选择
        region_PickerView = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_name = options1Items.get(options1);
                city_name = options2Items.get(options1).get(option2);
                region_name = options3Items.get(options1).get(option2).get(options3);
                tvCity.setText(province_name + city_name + region_name);
                queryAddressId(proBean);
            }
        }).build();
        region_PickerView.setPicker(options1Items, options2Items, options3Items);

    }

    @Override
    public void onDeleteSucceed() {
        Intent intent = new Intent(this, AddressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        this.finish();
    }

    /**
     * Maps the chosen names back to ids by exact name match down the province, city and region
     * tree. The loops never break, so with duplicate names the last match wins. With no match, or
     * with a city whose region list is null, the id keeps its earlier value.
     */
    private void queryAddressId(ProvincesBean proBean) {
        for (int i = 0; i < proBean.getData().size(); i++) {
            if (province_name.equals(proBean.getData().get(i).getName())) {
                province_id = proBean.getData().get(i).getId();
                for (int j = 0; j < proBean.getData().get(i).getList().size(); j++) {
                    if (city_name.equals(proBean.getData().get(i).getList().get(j).getName())) {
                        city_id = proBean.getData().get(i).getList().get(j).getId();
                        if (proBean.getData().get(i).getList().get(j).getList() != null) {
                            for (int k = 0; k < proBean.getData().get(i).getList().get(j).getList().size(); k++) {
                                if (region_name.equals(proBean.getData().get(i).getList().get(j).getList().get(k).getName())) {
                                    region_id = proBean.getData().get(i).getList().get(j).getList().get(k).getId();
                                }
                            }
                        }

                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler; the lookup goes through the window, so
        // the layout must already be in place.
        ButterKnife.bind(this);
    }
}
