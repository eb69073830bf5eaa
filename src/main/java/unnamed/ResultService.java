/*
 * Declares a Retrofit call that yields a BaseResp for an id.
 */
package unnamed;

import com.melsanor.commonlib.base.BaseResp;

import retrofit2.Call;

public interface ResultService {
    Call<BaseResp> fetchResult(int id);
}
