/*
 * Starts the discover request through the inherited request helper with an empty success callback,
 * so no LiveData is updated.
 */
package com.melsanor.study.viewmodels;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.data.discover.DiscoverRepository;

/**
 * 发现页数据
 */
public class DiscoverViewModel extends BaseViewModel {

    /**
     * 预加载发现页，结果不作处理
     */
    public void getDiscovers() {
        request(DiscoverRepository.get().getDiscovers(), discovers -> {
        });
    }
}
