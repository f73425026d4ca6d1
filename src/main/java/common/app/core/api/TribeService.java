package common.app.core.api;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The circle (tribe) pages' server calls. */
public interface TribeService {

    /**
     * A page of a tribe's tab (tribe 0: all tribes): its modules from the cursor on; ext.tabs lists
     * the tabs.
     */
    @GET("tribe/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeTabData(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId,
                                                                @Query("page") String page, @Query("cursor") String cursors);
}
