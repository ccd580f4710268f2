package com.valnolix.camera.xuning.util;

import com.valnolix.camera.xuning.entity.ArticleModel;
import com.valnolix.camera.xuning.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search over the pictures of the articles, by title.
 */
public final class DataSearch {
    private DataSearch() {
    }

    /** The article pictures whose title contains the keyword; empty for a null or empty keyword. */
    public static List<DataModel> search(String keyword) {
        List<DataModel> result = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return result;
        }
        List<ArticleModel> articles = new ArrayList<>(ArticleModel.getData());
        articles.addAll(ArticleModel.getData2());
        for (ArticleModel a : articles) {
            if (a.title.contains(keyword)) {
                result.add(new DataModel(a.title, a.img, a.img));
            }
        }
        return result;
    }
}
