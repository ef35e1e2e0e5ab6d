/*
 * A suspend lambda on a CoroutineScope that loads evverio_metrics_catalog.json from the app files
 * directory only while the repository's ready flag is false. It decodes the file with the
 * repository's Json codec, stores the snapshot and sets stateFlow to its metrics. Any Throwable
 * along the way becomes a failure value that is logged as a warning instead of leaving
 * invokeSuspend.
 */
package app.evverio.metric;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.Unit;

import app.ui.helpers.UiHelpers;

import ru.cyleno.vaglauncher.core.logger.Logger;

/**
 * Reads the cached metrics catalog from internal storage once and publishes its metrics.
 */
public final class LoadMetricsCatalogAction extends t8.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public Object catalog;
	public final MetricsCatalogRepository repository;

	public LoadMetricsCatalogAction(MetricsCatalogRepository repository, kotlin.coroutines.Continuation completion) {
		super(2, completion);
		this.repository = repository;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		final LoadMetricsCatalogAction action = new LoadMetricsCatalogAction(repository, continuation);
		// catalog receives the CoroutineScope passed to invoke.
		action.catalog = obj;
		return action;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// Builds a fresh instance and runs its body at once, returning Unit whether or not a load
		// took place.
		LoadMetricsCatalogAction action = (LoadMetricsCatalogAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		action.invokeSuspend(unit);
		return unit;
	}

	@Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		UiHelpers.throwOnFailure(obj);
		CoroutineScope contextHolder = (CoroutineScope) catalog;
		MetricsCatalogRepository metricsCatalogRepository = repository;
		// ready is set before the read, so a missing file or a decode failure still leaves it true
		// and later runs return at once.
		if (!metricsCatalogRepository.ready) {
			metricsCatalogRepository.ready = true;

			Object outcome;
			// Начало блока для безопасного выполнения
			try {
				MetricsCatalogRepository repository = this.repository;
				repository.getClass();
				File file = new File(repository.appContext.getFilesDir(), "evverio_metrics_catalog.json");
				// With no cached file the body returns without touching snapshot or stateFlow, and
				// nothing is logged.
				if (!file.exists()) {
					return Unit.INSTANCE; // Выходим из корутины, если файла нет
				}

				kotlinx.serialization.json.Json jsonCodec = repository.json;
				String content = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
				jsonCodec.getClass();
				// A malformed file throws here, before snapshot or stateFlow change, so both keep
				// their previous values.
				MetricsCatalogSnapshot catalog = jsonCodec.decodeFromString(MetricsCatalogSnapshot.Companion.serializer(), content);
				// snapshot is assigned first, so it is already set when the new metric list is
				// published.
				repository.snapshot = catalog;
				repository.stateFlow.setValue(catalog.getMetrics());
				outcome = Unit.INSTANCE;
			}
			// Обработка ошибки
			catch (Throwable th) {
				// Read, decode and publish failures all land here and end up in the warning below.
				outcome = UiHelpers.createFailure(th);
			}

			Throwable error = UiHelpers.exceptionOrNull(outcome); // Проверяем результат
			if (error != null) {
				Logger logger = Logger.INSTANCE;
				logger.w("EvveRioMetricsCatalog", "evveRio: не удалось прочитать кэш справочника metrics.js", error);
			}
		}
		return Unit.INSTANCE;
	}
}
