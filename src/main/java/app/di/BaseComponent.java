/*
 * Abstract root type that joins every entry-point and injector interface the app-level component
 * must implement; it adds no members of its own.
 */
package app.di;

import app.components.InjectorComponent;
import app.entry.ApplicationEntryPoint;
import app.entrypoints.RetainedBuilderEntryPoint;
import app.entrypoints.ServiceBuilderEntryPoint;
import app.jobs.JobEntryPoint;
import app.launcher.AppDependencies;
import app.launcher.AppInjector;
import app.workers.WorkerEntryPoint;

public abstract class BaseComponent implements ApplicationEntryPoint, RetainedBuilderEntryPoint, ServiceBuilderEntryPoint, InjectorComponent, ComponentBinding, AppInjector, AppDependencies, JobEntryPoint, WorkerEntryPoint {
}
