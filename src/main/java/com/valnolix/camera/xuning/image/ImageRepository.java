package com.valnolix.camera.xuning.image;

import com.valnolix.camera.xuning.entity.ArticleModel;
import com.valnolix.camera.xuning.entity.DataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pictures of each image category, taken from the article pictures: article i belongs to
 * category i % 5.
 */
public final class ImageRepository {
    private static final List<String> CATEGORIES = Arrays.asList("美女", "游戏", "可爱", "动漫", "科幻");

    private ImageRepository() {
    }

    /** A new list for the category; empty for an unknown one. */
    public static List<DataModel> loadImages(String category) {
        List<DataModel> result = new ArrayList<>();
        int index = CATEGORIES.indexOf(category);
        if (index < 0) {
            return result;
        }
        List<ArticleModel> articles = ArticleModel.getData();
        for (int i = index; i < articles.size(); i += CATEGORIES.size()) {
            ArticleModel a = articles.get(i);
            result.add(new DataModel(a.title, a.img, a.img));
        }
        return result;
    }
}
