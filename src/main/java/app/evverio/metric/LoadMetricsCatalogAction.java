package app.evverio.metric;

import V9.z_2;

import java.io.File;

import n8.D_2;

import ru.cyleno.vaglauncher.core.logger.Logger;

/**
 * Reads the cached metrics catalog from internal storage once and publishes its metrics.
 */
public final class LoadMetricsCatalogAction extends t8.i implements B8.m_2 {
	public Object catalog;
	public final MetricsCatalogRepository repository;

	public LoadMetricsCatalogAction(MetricsCatalogRepository repository, r8.d_2 completion) {
		super(2, completion);
		this.repository = repository;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final r8.d_2 create(Object obj, r8.d_2 continuation) {
		final LoadMetricsCatalogAction action = new LoadMetricsCatalogAction(repository, continuation);
		action.catalog = obj;
		return action;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// Each invoke builds a fresh instance and runs it directly; its result is dropped and Unit
		// is returned.
		LoadMetricsCatalogAction action = (LoadMetricsCatalogAction) create((z_2) obj, (r8.d_2) obj2);
		D_2 unit = D_2.a;
		action.invokeSuspend(unit);
		return unit;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object obj) {
		s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
		z5.a_2.W(obj);
		z_2 contextHolder = (z_2) catalog;
		MetricsCatalogRepository metricsCatalogRepository = repository;
		// The flag is set before the read, so the cache is read at most once per repository, and a
		// failed read is not retried.
		if (!metricsCatalogRepository.ready) {
			metricsCatalogRepository.ready = true;

			Object outcome;
			// Начало блока для безопасного выполнения
			try {
				MetricsCatalogRepository repository = this.repository;
				repository.getClass();
				File file = new File(repository.appContext.getFilesDir(), "evverio_metrics_catalog.json");
				// A missing cache file is a normal case. It returns with no log entry and leaves
				// snapshot unchanged.
				if (!file.exists()) {
					return D_2.a; // Выходим из корутины, если файла нет
				}

				la.c_2 jsonCodec = repository.json;
				String content = y8.b_2.m(file);
				jsonCodec.getClass();
				MetricsCatalogSnapshot catalog = (MetricsCatalogSnapshot) jsonCodec.a(MetricsCatalogSnapshot.Companion.serializer(), content);
				// The snapshot is stored only after the whole file has parsed, so a malformed file
				// leaves the previous value in place.
				repository.snapshot = catalog;
				repository.scope.l(catalog.metrics);
				outcome = D_2.a;
			}
			// Обработка ошибки
			catch (Throwable th) {
				// Any Throwable from reading or parsing is caught here. It is only logged as a
				// warning, and the coroutine still finishes with Unit.
				outcome = z5.a_2.t(th);
			}

			Throwable error = n8.o.b(outcome); // Проверяем результат
			if (error != null) {
				Logger logger = Logger.INSTANCE;
				logger.w("EvveRioMetricsCatalog", "evveRio: не удалось прочитать кэш справочника metrics.js", error);
			}
		}
		return D_2.a;
	}
}
