/*
 * Declares reactive storage operations for Token records: insert one, delete a list, read all, or
 * read only the first.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.Token;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface TokenLocal {
    Completable insert(Token entity);

    Completable delete(List<Token> entity);

    Single<List<Token>> selectAll();

    Single<Token> selectFirst();
}
