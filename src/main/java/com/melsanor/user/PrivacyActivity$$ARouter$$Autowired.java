/*
 * Fills PrivacyActivity's protocolType from the launching intent's "protocol_type" int extra,
 * keeping the field's current value when the extra is absent.
 */
package com.melsanor.user;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PrivacyActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a PrivacyActivity, or the cast throws ClassCastException.
        PrivacyActivity substitute = (PrivacyActivity) target;
        substitute.protocolType = substitute.getIntent().getIntExtra("protocol_type", substitute.protocolType);
    }
}
