/*
 * Works on a private copy of one channel's settings. Each row opens a text or list dialog; the
 * result is written into the copy and redrawn by showBean. Save posts the copy on the bus and then
 * goes back, so leaving any other way drops the edits. size, set before the page opens, decides
 * only whether the IP row appears.
 */
package com.galrafen.yun.ui.fragment2;

import android.app.AlertDialog;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.ChannelInfoLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 通道信息: edits the connection of the selected NVR channel(s) (IP when one row is selected,
 * port, protocol, network card, user name, password). "Save" sends the edited copy as 20823 to
 * ChannelManageFragment, which copies it onto every selected row and saves the list.
 */
public class ChannelInfoFragment extends BaseFragment<ChannelInfoLayoutBinding> {
    /**
     * Parallel to AGREEMENT_NAMES: position i pairs a protocol code with the name shown for it.
     */
    static final int[] AGREEMENT_TYPES = {0, 2, 22, 25};
    static final String[] AGREEMENT_NAMES = {"ONVIF", "I9", "RTSP", "SLNK"};
    protected DeviceInfoBean deviceInfoBean;
    protected ChannelManageBean channelManageBean = new ChannelManageBean();
    /**
     * Network cards to choose from. Each card's code is matched against the channel's phyIdx as
     * text.
     */
    private List<TypeSelectBean> cardList = new ArrayList<>();
    /**
     * Number of channel rows edited together; the IP row shows only when it is 1.
     */
    private int size = 1;
    private final ObservableField<String> cardType = new ObservableField<>("");
    private final ObservableField<String> agreementType = new ObservableField<>("");
    private final ObservableField<String> networkType = new ObservableField<>("");

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public void setChannelManageBean(ChannelManageBean bean, List<TypeSelectBean> cardList) {
        // The screen edits a copy, so leaving without saving changes nothing.
        ChannelManageBean copy = new ChannelManageBean();
        copy.setIp(bean.getIp());
        copy.setPort(bean.getPort());
        copy.setVideoPort(bean.getVideoPort());
        copy.setLinkProtocol(bean.getLinkProtocol());
        copy.setPhyIdx(bean.getPhyIdx());
        copy.setProtocolType(bean.getProtocolType());
        copy.setUserName(bean.getUserName());
        copy.setPassword(bean.getPassword());
        copy.setDomain(bean.getDomain());
        copy.setDomainAux(bean.getDomainAux());
        copy.setChannel(bean.getChannel());
        this.channelManageBean = copy;
        // A null card list keeps the current one, which starts empty. Fields not copied keep
        // whatever a new ChannelManageBean holds.
        if (cardList != null) {
            this.cardList = cardList;
        }
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_info_layout;
    }

    @Override
    public void init() {
        ChannelInfoLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(mActivity.getResources().getString(R.string.channel_manage), this);
        binding.setCardType(cardType);
        binding.setAgreementType(agreementType);
        binding.setNetworkType(networkType);
        binding.clIP.setVisibility(size == 1 ? View.VISIBLE : View.GONE);
        // Network type has no row in this list, so it is only shown here and never edited.
        View[] rows = {binding.clIP, binding.clPort, binding.clAgreement, binding.clNetworkCard, binding.clUserName,
                binding.clPassword, binding.tvSave};
        for (View row : rows) {
            row.setOnClickListener(this);
        }
        showBean();
    }

    private void showBean() {
        ChannelInfoLayoutBinding binding = getViewDataBinding();
        binding.setBean(channelManageBean);
        binding.tvIPText.setText(channelManageBean.getIp());
        // The port row shows and edits videoPort, not port.
        binding.tvPortText.setText(channelManageBean.getVideoPort());
        binding.tvUserNameText.setText(channelManageBean.getUserName());
        // Every character becomes a star, so a 6-character password shows as 6 stars; a null
        // password shows nothing.
        binding.tvPasswordText.setText(channelManageBean.getPassword() == null ? "" : channelManageBean.getPassword().replaceAll(".", "*"));
        // A protocol code not found in AGREEMENT_TYPES shows as the first name.
        String agreement = AGREEMENT_NAMES[0];
        for (int i = 0; i < AGREEMENT_TYPES.length; i++) {
            if (AGREEMENT_TYPES[i] == channelManageBean.getProtocolType()) {
                agreement = AGREEMENT_NAMES[i];
            }
        }
        agreementType.set(agreement);
        binding.tvAgreementText.setText(agreement);
        // Stays empty when no card code matches phyIdx.
        String card = "";
        for (TypeSelectBean bean : cardList) {
            if (String.valueOf(bean.getCode()).equals(channelManageBean.getPhyIdx())) {
                card = bean.getValue();
            }
        }
        cardType.set(card);
        binding.tvNetworkCardText.setText(card);
        networkType.set(channelManageBean.getLinkProtocol());
        binding.tvNetworkTypeText.setText(channelManageBean.getLinkProtocol());
    }

    /**
     * Setter target for showInput, filled by method references such as channelManageBean::setIp.
     */
    private interface Input {
        void set(String value);
    }

    /**
     * The number flag switches the keyboard to digits. OK stores the trimmed text and redraws;
     * Cancel changes nothing.
     */
    private void showInput(String value, boolean number, Input input) {
        final EditText editText = new EditText(mActivity);
        editText.setText(value);
        if (number) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        new AlertDialog.Builder(mActivity).setView(editText)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    input.set(editText.getText().toString().trim());
                    showBean();
                })
                .setNegativeButton(R.string.cancle, null).show();
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            mActivity.onBackPressed();
        } else if (id == R.id.clIP) {
            showInput(channelManageBean.getIp(), false, channelManageBean::setIp);
        } else if (id == R.id.clPort) {
            showInput(channelManageBean.getVideoPort(), true, channelManageBean::setVideoPort);
        } else if (id == R.id.clUserName) {
            showInput(channelManageBean.getUserName(), false, channelManageBean::setUserName);
        } else if (id == R.id.clPassword) {
            showInput(channelManageBean.getPassword(), false, channelManageBean::setPassword);
        } else if (id == R.id.clAgreement) {
            new AlertDialog.Builder(mActivity).setItems(AGREEMENT_NAMES, (dialog, which) -> {
                // which is the picked position, so the code comes from the same place in
                // AGREEMENT_TYPES.
                channelManageBean.setProtocolType(AGREEMENT_TYPES[which]);
                showBean();
            }).show();
        } else if (id == R.id.clNetworkCard && !cardList.isEmpty()) {
            String[] names = new String[cardList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = cardList.get(i).getValue();
            }
            new AlertDialog.Builder(mActivity).setItems(names, (dialog, which) -> {
                channelManageBean.setPhyIdx(String.valueOf(cardList.get(which).getCode()));
                showBean();
            }).show();
        } else if (id == R.id.tvSave) {
            // The edited copy is posted first, then the page is left.
            sendResult();
            mActivity.onBackPressed();
        }
    }

    /**
     * Subclasses may override this to deliver the result another way.
     */
    protected void sendResult() {
        LiveDataBusController.getInstance().sendBusMessage("ChannelManageFragment", Message.obtain(null, 20823, channelManageBean));
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * Returns false, so this page never consumes a back press itself, and unsaved edits are not
     * sent.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
