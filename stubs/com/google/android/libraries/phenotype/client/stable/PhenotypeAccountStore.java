// Stand-in for the Phenotype client library's PhenotypeAccountStore (no registry serves it): the
// config packages whose flags this app read with no account (the account its flag stores read
// with), kept in a proto file (files/phenotype/accounts.pb) as one repeated string (1).
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

import java.io.File;

import unnamed.DataStoreHolder;

final class PhenotypeAccountStore {
    private PhenotypeAccountStore() {}

    static DataStoreHolder getAccountsStore(PhenotypeContext context) {
        return SnapshotHandler.openStore(context,
                new File(context.getContext().getFilesDir(), "phenotype/accounts.pb"), Accounts.DEFAULT_INSTANCE);
    }

    /** The stored packages with configPackage among them. */
    static Accounts withPackage(Accounts accounts, String configPackage) {
        if (accounts.configPackages_.contains(configPackage)) {
            return accounts;
        }
        Accounts updated = new Accounts();
        updated.configPackages_ = new ProtobufArrayList(accounts.configPackages_);
        updated.configPackages_.add(configPackage);
        return updated;
    }

    static final class Accounts extends GeneratedMessageLite implements MessageLiteOrBuilder {
        static final Accounts DEFAULT_INSTANCE = new Accounts();
        private static volatile Parser PARSER;
        Internal.ProtobufList configPackages_ = GeneratedMessageLite.emptyProtobufList();

        static {
            DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
            GeneratedMessageLite.defaultInstanceMap.put(Accounts.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object dynamicMethod(int method, Object arg) {
            switch (method) {
                case 1:
                    return (byte) 1;
                case 3:
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a",
                            new Object[] {"configPackages_"});
                case 4:
                    return new Accounts();
                case 5:
                    return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
                case 6:
                    return DEFAULT_INSTANCE;
                case 7:
                    synchronized (Accounts.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                        return PARSER;
                    }
                default:
                    return null;
            }
        }
    }
}
