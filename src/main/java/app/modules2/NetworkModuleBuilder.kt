package app.modules2

import app.analytics6.AnalyticsTracker
import app.di.definition.BeanDefinition
import app.di.definition.Binding
import app.di.definition.Kind
import app.di.factory.SingleInstanceFactory
import app.di.module.Module
import app.qualifier.DefaultQualifiers

internal object NetworkModuleBuilder : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Binds AnalyticsTracker as a singleton under the root qualifier.
        DefaultQualifiers.rootQualifier.let { qualifier ->
            BeanDefinition(
                qualifier = qualifier,
                primaryType = AnalyticsTracker::class,
                definition = NetworkModuleDefinition,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.register(instanceFactory)
                // The override entry is added only when allowOverride is set, so without it only
                // the first registration takes effect.
                if (module.allowOverride) {
                    module.registerOverride(instanceFactory)
                }
                Binding(module, instanceFactory)
            }
        }
    }
}
