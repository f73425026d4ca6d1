/*
 * Shows the weather as one tappable line with no title row: city and weather type as the title,
 * the tip as the text and the icon as the image.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowWeatherEntity;

import java.util.ArrayList;
import java.util.List;

/** Module 207: the weather: city, weather and a tip; a tap opens the forecast. */
public class InfoFlowWeatherAdapter extends PlainModuleAdapter<InfoFlowWeatherEntity> {

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        super(context, entity, 207);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // For example, city "A" and weather_type "B" give the title "A B". A null part is printed
        // as the text "null" by string concatenation.
        items.add(InfoFlowModuleEntity.ItemEntity.of(0, entity.city + " " + entity.weather_type, entity.tips, entity.icon, entity.direct, 0));
        return module(null, 0, 0, null, null, items);
    }
}
