package com.galrafen.yun.ui.fragment;

/**
 * The humanoid (AI) configuration screen that MainAcitivty.creatHumanoidConfigurationFragment opens: the AI settings
 * hub DeviceConfigForAIFragment under the name its creator uses.
 */
public class HumanConfigFragment extends DeviceConfigForAIFragment {
}
