package lib.common.base.api;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's module pages (info-flow feeds). */
public interface ModuleService {

    /** The start screen's ad: a module (500 the app's own ad, 501 GDT, 510 cloud ad), or none. */
    @GET("module/start-ad")
    Call<BaseEntity<ModuleItemEntity>> getStartAd();

    /** The home page's column tabs. */
    @GET("module/home-columns")
    Call<BaseEntity<HomeColumnsEntity>> getHomeColumns();

    /** One page (from 1) of a tag's modules; ext.tag_name names the tag; an empty page ends it. */
    @GET("module/tag-detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagDetail(@Query("tag_id") String tagId, @Query("page") int page,
                                                             @Query("type") String type);
}
