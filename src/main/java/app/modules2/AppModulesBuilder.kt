/*
 * Registers five root-scope singleton bindings into a given Koin module: EcommerceTracker,
 * FirebaseEventLogger, TicketActionCallbacks, ActionsStore and DataListener, each built by its
 * matching definition object. Every binding follows the same chain: a BeanDefinition is wrapped in
 * a SingleInstanceFactory, indexed in the module by its primary type, queued for eager creation
 * when the module is flagged for start, and then paired with the module as a KoinDefinition. The
 * file-level suppressions and opt-in are what let this code reach Koin's internal members such as
 * indexPrimaryType and _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.modules2

import app.analytics.ecommerce.EcommerceTracker
import app.callbacks.DataListener
import app.welvidex.events.TicketActionCallbacks
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.search2.FirebaseEventLogger
import pidd.tracking.ActionsStore

internal object AppModulesBuilder : (Module) -> Unit {

    /**
     * Only factories are registered here, and no instance is built during this call, even for
     * eager modules, since prepareForCreationAtStart only queues the factory for Koin's start.
     */
    override fun invoke(module: Module) {
        // All five bindings share the root qualifier, so each type can be bound only once here.
        ScopeRegistry.rootScopeQualifier.let { qualifier ->
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = EcommerceTracker::class,
                definition = EcommerceTrackerDefinition,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.indexPrimaryType(instanceFactory)
                // Indexed by its type; when the module is created at start, the instance is also
                // made eagerly when Koin starts.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory)
                }
                // KoinDefinition pairs the module with the factory, which is the same handle the
                // DSL's single call hands back for further options.
                KoinDefinition(module, instanceFactory)
            }

            // Requests for FirebaseEventLogger resolve to ItemListTracker; the first resolution
            // creates it, and SingleInstanceFactory returns that same instance afterwards.
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = FirebaseEventLogger::class,
                definition = FirebaseEventLoggerDefinition,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory)
                }
                KoinDefinition(module, instanceFactory)
            }

            // Binds TicketActionCallbacks as a singleton; resolving it yields
            // WelviDexEventReporter.
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = TicketActionCallbacks::class,
                definition = TicketActionCallbacksDefinition,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory)
                }
                KoinDefinition(module, instanceFactory)
            }

            // ActionsStore is served by one PiddTracker, and because the factory caches it, every
            // caller resolving ActionsStore within a Koin context gets the same instance.
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = ActionsStore::class,
                definition = ActionsStoreDefinition,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory)
                }
                KoinDefinition(module, instanceFactory)
            }

            // DataListener resolves to TicketsAnalytics; the definition receives the resolving
            // scope but ignores it, so this binding depends on no other binding.
            BeanDefinition(
                scopeQualifier = qualifier,
                primaryType = DataListener::class,
                definition = DataListenerDefinition,
                kind = Kind.Singleton,
            ).let(::SingleInstanceFactory).let { instanceFactory ->
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory)
                }
                KoinDefinition(module, instanceFactory)
            }
        }
    }
}
