package app.modules2

import app.analytics.ecommerce.EcommerceTracker
import app.callbacks.DataListener
import app.weltavio.WelviDexAnalytics
import app.welvidex.events.TicketActionCallbacks
import app.di.definition.BeanDefinition
import app.di.definition.Binding
import app.di.definition.Kind
import app.di.factory.SingleInstanceFactory
import app.di.module.Module
import app.qualifier.DefaultQualifiers
import app.search2.FirebaseEventLogger
import pidd.tracking.ActionsStore

internal object AppModulesBuilder : (Module) -> Unit {

    override fun invoke(module: Module) {
        // All six bindings share the root qualifier, so each type can be bound only once here.
        DefaultQualifiers.rootQualifier.let { qualifier ->
            BeanDefinition(
                qualifier = qualifier,
                primaryType = EcommerceTracker::class,
                definition = AppModulesDefinition1,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.register(instanceFactory)
                // Registered normally first; the override entry is added only when the module
                // allows overrides, letting this binding replace an earlier one for the same type.
                if (module.allowOverride) {
                    module.registerOverride(instanceFactory)
                }
                // The Binding result is discarded; registration already happened above.
                Binding(module, instanceFactory)
            }

            // Binds FirebaseEventLogger as a singleton under the root qualifier; resolving it
            // yields ItemListTracker.
            BeanDefinition(
                qualifier = qualifier,
                primaryType = FirebaseEventLogger::class,
                definition = AppModulesDefinition2,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.register(instanceFactory)
                if (module.allowOverride) {
                    module.registerOverride(instanceFactory)
                }
                Binding(module, instanceFactory)
            }

            // Binds TicketActionCallbacks as a singleton; resolving it yields
            // WelviDexEventReporter.
            BeanDefinition(
                qualifier = qualifier,
                primaryType = TicketActionCallbacks::class,
                definition = AppModulesDefinition3,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.register(instanceFactory)
                if (module.allowOverride) {
                    module.registerOverride(instanceFactory)
                }
                Binding(module, instanceFactory)
            }

            // Binds ActionsStore as a singleton; resolving it yields PiddTracker.
            BeanDefinition(
                qualifier = qualifier,
                primaryType = ActionsStore::class,
                definition = AppModulesDefinition4,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.register(instanceFactory)
                if (module.allowOverride) {
                    module.registerOverride(instanceFactory)
                }
                Binding(module, instanceFactory)
            }

            // Binds DataListener as a singleton; resolving it yields TicketsAnalytics.
            BeanDefinition(
                qualifier = qualifier,
                primaryType = DataListener::class,
                definition = AppModulesDefinition5,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.register(instanceFactory)
                if (module.allowOverride) {
                    module.registerOverride(instanceFactory)
                }
                Binding(module, instanceFactory)
            }

            // Binds WelviDexAnalytics as a singleton under the interface type, so callers
            // resolve the interface rather than WelviDexAnalyticsImpl.
            BeanDefinition(
                qualifier = qualifier,
                primaryType = WelviDexAnalytics::class,
                definition = AppModulesDefinition6,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.register(instanceFactory)
                if (module.allowOverride) {
                    module.registerOverride(instanceFactory)
                }
                Binding(module, instanceFactory)
            }
        }
    }
}
