package ru.cyleno.vaglauncher.core.db;

import B2.h_2;
import B2.z_2;

import I2.b_2;

import android.content.Context;

import app.database2.FuelDao;
import app.database2.MainScreenPositionDao;
import app.database2.PageBlockDao;
import app.database2.RefuelDao;
import app.database2.SupportUtils;

import delegate.HandleContinuation;

import db.migration.VersionMigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database built from the shown configuration. Each DAO is created on first request and
 * kept for the life of this instance.
 */
public final class LauncherDatabase_Impl extends LauncherDatabase {
    public volatile MainScreenPositionDao carServiceDao;
    public volatile FuelDao refuelDao;
    public volatile RefuelDao customPageDao;
    public volatile PageBlockDao fuelDao;

    @Override
    public final I2.d_2 e(h_2 databaseConfiguration) {
        // The callback receives this database, and the two fixed strings are passed through
        // unchanged.
        z_2 openHelper = new z_2(databaseConfiguration, new HandleContinuation(this), "0eeeed860f5db2d9a42e744a5ad0e765", "5c91d984644aa5af3ee26971436726b6");
        Context context = databaseConfiguration.a;
        b_2 configuration = new b_2(context, databaseConfiguration.b, openHelper, false, false);
        // The open helper itself comes from the factory in the configuration, not from this class.
        return databaseConfiguration.c.b(configuration);
    }

    @Override
    public final B2.p_2 d() {
        HashMap<String, Set<String>> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> shadowTablesMap = new HashMap<>(0);
        // Both maps start empty. The seven table names are passed in this fixed order.
        return new B2.p_2(this, hashMap, shadowTablesMap, "car_service", "main_screen_position", "refuel", "fuel", "fuel_price_history", "custom_page", "custom_page_block");
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        // Migrations form an unbroken chain from 1 to 6, one version per step, and the third value
        // runs 0 to 4. A new schema version needs one more entry that continues both sequences.
        arrayList.add(new VersionMigration(1, 2, 0));
        arrayList.add(new VersionMigration(2, 3, 1));
        arrayList.add(new VersionMigration(3, 4, 2));
        arrayList.add(new VersionMigration(4, 5, 3));
        arrayList.add(new VersionMigration(5, 6, 4));
        return arrayList;
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap hashMap = new HashMap();
        // Every listed class maps to an empty list.
        hashMap.put(SupportUtils.class, Collections.emptyList());
        hashMap.put(MainScreenPositionDao.class, Collections.emptyList());
        hashMap.put(FuelDao.class, Collections.emptyList());
        hashMap.put(RefuelDao.class, Collections.emptyList());
        hashMap.put(PageBlockDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // ru.cyleno.vaglauncher.core.db.LauncherDatabase
    public final MainScreenPositionDao getSettingsDao() {
        MainScreenPositionDao dao;
        if (this.carServiceDao != null) {
            return this.carServiceDao;
        }
        synchronized (this) {
            if (this.carServiceDao == null) {
                this.carServiceDao = new MainScreenPositionDao(this);
            }
            dao = this.carServiceDao;
        }
        return dao;
    }

    @Override // ru.cyleno.vaglauncher.core.db.LauncherDatabase
    public final FuelDao getVehicleDao() {
        FuelDao dao;
        if (this.refuelDao != null) {
            return this.refuelDao;
        }
        synchronized (this) {
            if (this.refuelDao == null) {
                this.refuelDao = new FuelDao(this);
            }
            dao = this.refuelDao;
        }
        return dao;
    }

    @Override // ru.cyleno.vaglauncher.core.db.LauncherDatabase
    public final RefuelDao getAppDao() {
        RefuelDao dao;
        if (this.customPageDao != null) {
            return this.customPageDao;
        }
        synchronized (this) {
            if (this.customPageDao == null) {
                this.customPageDao = new RefuelDao(this);
            }
            dao = this.customPageDao;
        }
        return dao;
    }

    @Override // ru.cyleno.vaglauncher.core.db.LauncherDatabase
    public final PageBlockDao getDeviceDao() {
        PageBlockDao dao;
        if (this.fuelDao != null) {
            return this.fuelDao;
        }
        synchronized (this) {
            if (this.fuelDao == null) {
                this.fuelDao = new PageBlockDao(this);
            }
            dao = this.fuelDao;
        }
        return dao;
    }
}
