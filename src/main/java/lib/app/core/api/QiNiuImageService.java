package lib.app.core.api;

import com.pelmevex.app20757.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The image host's picture information (the picture's address with its imageInfo query). */
public interface QiNiuImageService {

    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);
}
