/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The kind byte, fixed at
 * construction, picks the body that invoke runs, and target holds the object that body captured,
 * cast to whatever that body expects. Bodies range from type-argument mapping and member filtering
 * over reflection data, to request builders, coroutine completion and cancellation, key handlers,
 * and layout placement. A caller must pair each kind with a target of the right type, or the cast
 * fails with ClassCastException when invoke runs.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.KeyEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MultiCaseAction implements Function1 {

	public final byte kind;
	public Object target;

	/**
	 * Kind 23 with a null target does nothing until target is assigned, because that body skips a
	 * null holder.
	 */
	public MultiCaseAction() {
		kind = 23;
	}

	public MultiCaseAction(final Object target, final byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(final Object arg) {
		// Each kind is a separate lambda body sharing this class.
		switch (this.kind) {
			case 0: {
				final TypeMapping mapping = (TypeMapping) this.target;
				final TypeSystem typeSystem = TypeSystem.w;
				final TypeEntry entry = (TypeEntry) arg;
				entry.getClass();
				final TypeMarker type = entry.a;
				Object result = null;
				// Gives null when the entry has no type, when mapping.e is set and TypeMarkers.e0
				// accepts the type, or when no constructor is found.
				if ((!mapping.e || type == null || !TypeMarkers.e0(type)) && type != null) {
					final TypeConstructorRef constructor = typeSystem.j0(type);
					if (constructor != null) {
						final Iterable parameters = TypeMarkers.H(constructor);
						final Iterable arguments = TypeMarkers.C(type);
						final Iterator parameterIterator = parameters.iterator();
						final Iterator argumentIterator = arguments.iterator();
						final ArrayList list = new ArrayList<>(Math.min(CollectionUtils.Z0(parameters, 10), CollectionUtils.Z0(arguments, 10)));
						// Pairs parameters and arguments by position and stops at the shorter
						// list, so extra items on either side are dropped.
						while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
							final Object next = parameterIterator.next();
							final TypeArgument argument = (TypeArgument) argumentIterator.next();
							final TypeParameterRef parameter = (TypeParameterRef) next;
							final TypeRef argumentType = TypeMarkers.K(typeSystem, argument);
							final TypeAnnotations annotations = entry.b;
							// If an argument has no type, the entry keeps the outer annotations
							// unchanged. Otherwise the entry's annotations are merged with those
							// of the argument type.
							list.add(argumentType == null ? new TypeEntry(null, annotations, parameter)
									: new TypeEntry(argumentType, AnnotationUtils.b(((ResolverSettings) mapping.c.m).j, annotations, argumentType.getAnnotations()), parameter));
						}
						result = list;
					}
				}
				return result;
			}
			case 1: {
				final ContainingDeclaration owner = (ContainingDeclaration) this.target;
				final TypeRef type = (TypeRefImpl) arg;
				type.getClass();
				// Types that TypeUtils.r accepts are rejected before the classifier is looked at.
				if (TypeUtils.r(type)) {
					return false;
				}
				final Owner classifier = type.g0().o();
				if (classifier instanceof Leaf) {
					// Only a Leaf classifier can pass, and only when its declaration owner does
					// not match the captured owner.
					return !ChannelUtils.m(((Leaf) classifier).getDeclarationOwner(), owner);
				}
				return false;
			}
			case 2:
				Placer.l((Placer) arg, ((DrawTarget) this.target), 0, 0);
				return Unit.a;
			case 3: {
				final Key key = (Key) this.target;
				final ScopeHolder holder = (ScopeHolder) arg;
				holder.getClass();
				return holder.e().h(key.u());
			}
			case 4: {
				final Builder builder = (Builder) arg;
				builder.getClass();
				builder.d(Role.b);
				// The captured target is the raw token string, sent as a bearer Authorization
				// header.
				builder.c.D0("Authorization", "Bearer " + (String) this.target);
				return Unit.a;
			}
			case 5: {
				final Builder builder = (Builder) arg;
				builder.getClass();
				builder.d(Role.c);
				final String scope = ((Visibility) this.target).name().toLowerCase(Locale.ROOT);
				scope.getClass();
				builder.a.j.t("scope", scope.toString());
				return Unit.a;
			}
			case 6: {
				final Throwable cause = (Throwable) arg;
				final Resumable resumable = (Resumable) this.target;
				// A non-null cause completes the resumable with that failure. A null cause resumes
				// it normally with Unit.
				if (cause != null) {
					resumable.w0(cause);
				} else {
					resumable.e0(Unit.a);
				}
				return Unit.a;
			}
			case 7: {
				final Name name = (Name) this.target;
				((Descriptor) arg).getClass();
				return RegistryMap.i.containsKey(SharedHelpers.w(name));
			}
			case 8: {
				final Filter filter = (Filter) this.target;
				final Member member = (Member) arg;
				member.getClass();
				boolean result = false;
				// Members are kept only if filter.b accepts them. For interfaces, the methods
				// inherited from Object are dropped as well.
				if ((Boolean) filter.b.invoke(member)) {
					if (member.b().a.isInterface()) {
						final String methodName = member.d().b();
						boolean isObjectMethod;
						// The case labels are the String.hashCode values of the three names. Each
						// branch still calls equals, because different names can share a hash.
						switch (methodName.hashCode()) {
							case -1776922004:
								if (methodName.equals("toString")) {
									isObjectMethod = ((ArrayList) member.m()).isEmpty();
								} else {
									isObjectMethod = false;
								}
								break;
							case -1295482945:
								if (methodName.equals("equals")) {
									// Only the first parameter is checked. An equals method counts
									// as the Object one when that parameter is a class reference
									// to java.lang.Object.
									final ParamHolder first = (ParamHolder) ListUtils.P1(member.m());
									final ParamKind paramKind;
									if (first != null) {
										paramKind = first.a;
									} else {
										paramKind = null;
									}
									ObjectParam objectParam = null;
									if (paramKind instanceof ObjectParam) {
										objectParam = (ObjectParam) paramKind;
									}
									if (objectParam == null) {
										isObjectMethod = false;
									} else {
										final TypeReference paramType = objectParam.b;
										ClassRef classRef;
										if (paramType instanceof ClassRefImpl && (classRef = ((ClassRefImpl) paramType).c()) != null
												&& ChannelUtils.m(classRef.a.a, "java.lang.Object")) {
											isObjectMethod = true;
										} else {
											isObjectMethod = false;
										}
									}
								} else {
									isObjectMethod = false;
								}
								break;
							case 147696667:
								if (methodName.equals("hashCode")) {
									isObjectMethod = ((ArrayList) member.m()).isEmpty();
								} else {
									isObjectMethod = false;
								}
								break;
							default:
								isObjectMethod = false;
								break;
						}
						if (!isObjectMethod) {
							result = true;
						}
					} else {
						result = true;
					}
				}
				return result;
			}
			case 9: {
				final KeyQuery query = (KeyQuery) this.target;
				final ScopeHolder holder = (ScopeHolder) arg;
				holder.getClass();
				return holder.e().q(query);
			}
			case 10: {
				final Throwable cause = (Throwable) arg;
				((CancellationSignal) this.target).cancel();
				return Unit.a;
			}
			case 11: {
				final Descriptor descriptor = (Descriptor) arg;
				if (descriptor != null) {
					((Holder3) this.target).d.i(descriptor);
					return Unit.a;
				}
				// Reports a null descriptor through Assertions.p and returns null instead of
				// forwarding it.
				Assertions.p("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
				return null;
			}
			case 12: {
				final TypeIntersection intersection = (TypeIntersection) this.target;
				final TypeRefiner refiner = (TypeRefiner) arg;
				refiner.getClass();
				final Iterable types = intersection.m;
				final ArrayList refined = new ArrayList<>(CollectionUtils.Z0(types, 10));
				boolean changed = false;
				for (TypeRef type : (Iterable<TypeRef>) types) {
					refined.add(type.i0(refiner));
					// changed becomes true as soon as there is at least one type. An empty
					// intersection therefore skips rebuilding and is returned as it is.
					changed = true;
				}
				TypeIntersection refinedIntersection = null;
				if (changed) {
					final TypeRef alternative = intersection.l;
					TypeRef refinedAlternative = null;
					if (alternative != null) {
						refinedAlternative = alternative.i0(refiner);
					}
					refined.isEmpty();
					// The LinkedHashSet drops duplicate refined types and keeps their first-seen
					// order.
					final LinkedHashSet set = new LinkedHashSet<>(refined);
					set.hashCode();
					refinedIntersection = new TypeIntersection(set);
					refinedIntersection.l = refinedAlternative;
				}
				return (refinedIntersection != null ? refinedIntersection : intersection).b();
			}
			case 13: {
				// The IPTV form field's up/down keys (the app's body, moved to FieldKeyAction).
				return ((Function1) new FieldKeyAction((androidx.compose.ui.focus.FocusManager) this.target, (byte) 13)).invoke(arg);
			}
			case 14: {
				final KeyEvent event = ((KeyWrapper) arg).a;
				event.getClass();
				boolean handled = false;
				// Acts only when the key type is 2 and the key code matches KeyState.f. Any other
				// event returns false, so it is not consumed.
				if (KeyUtils.Z(event) == 2 && KeyState.a(SharedHelpers.f(event.getKeyCode()), KeyState.f)) {
					final Modifier2 modifier = (Modifier2) this.target;
					try {
						Modifier2.b(modifier);
					} catch (Throwable failure) {
						// failures reach the caller; the key does not count as handled
						if (failure instanceof RuntimeException) {
							throw (RuntimeException) failure;
						}
						if (failure instanceof Error) {
							throw (Error) failure;
						}
						// Checked throwables are wrapped, because invoke cannot declare them.
						throw new RuntimeException(failure);
					}
					handled = true;
				}
				return handled;
			}
			case 15: {
				final ClassMetadata meta = (ClassMetadata) this.target;
				return ChannelUtils.m((ClassMetadata) arg, meta);
			}
			case 16: {
				final KeyEvent event = ((KeyWrapper) arg).a;
				event.getClass();
				if (KeyUtils.Z(event) == 1 && (KeyState.a(SharedHelpers.f(event.getKeyCode()), KeyState.i) || KeyState.a(SharedHelpers.f(event.getKeyCode()), KeyState.F))) {
					final Runnable2 action = (Runnable2) this.target;
					if (action != null) {
						((DismissHandler) action).b();
					}
				}
				// Always returns FALSE, even after a dismiss, so the key event keeps propagating
				// to other handlers.
				return Boolean.FALSE;
			}
			case 17: {
				final KeyEvent event = ((KeyWrapper) arg).a;
				event.getClass();
				if (KeyUtils.Z(event) == 2) {
					if (KeyState.a(SharedHelpers.f(event.getKeyCode()), KeyState.g)) {
						// The event is consumed only when the target callback returns true for a
						// key of type 2 with code KeyState.g.
						if (((Boolean) ((Function0) this.target).invoke()).booleanValue()) {
							return true;
						}
					}
				}
				return false;
			}
			case 18:
				return ((Descriptor) arg).getContainer() == (Owner2) this.target;
			case 19: {
				final Collector collector = (Collector) this.target;
				arg.getClass();
				collector.add(arg);
				return Unit.a;
			}
			case 20: {
				final Throwable cause = (Throwable) arg;
				((CancellableContinuation) this.target).resumeWith(Unit.a);
				return Unit.a;
			}
			case 21: {
				final ClassRefImpl classRef = (ClassRefImpl) this.target;
				final Method method = (Method) arg;
				boolean result = false;
				// Synthetic methods are always rejected. On enums, the generated values() with no
				// parameters and valueOf(String) are rejected too, and every other method is kept.
				if (!method.isSynthetic()) {
					if (classRef.a.isEnum()) {
						final String name = method.getName();
						boolean isEnumHelper;
						if (ChannelUtils.m(name, "values")) {
							final Class[] parameterTypes = method.getParameterTypes();
							parameterTypes.getClass();
							if (parameterTypes.length == 0) {
								isEnumHelper = true;
							} else {
								isEnumHelper = false;
							}
						} else if (ChannelUtils.m(name, "valueOf")) {
							isEnumHelper = Arrays.equals(method.getParameterTypes(), new Class[]{String.class});
						} else {
							isEnumHelper = false;
						}
						if (!isEnumHelper) {
							result = true;
						}
					} else {
						result = true;
					}
				}
				return result;
			}
			case 22: {
				final RenderScope scope = (RenderScope) arg;
				scope.getClass();
				StateUtils.E(scope, (TextHolder) this.target);
				return Unit.a;
			}
			case 23: {
				final boolean enabled = (Boolean) arg;
				final Holder4 holder = (Holder4) this.target;
				if (holder != null) {
					holder.n = enabled;
				}
				return Unit.a;
			}
			case 24: {
				final Index index = (Index) this.target;
				final Declaration declaration = (Descriptor) arg;
				declaration.getClass();
				// Uses the target's index as a position in the declaration's H() list and returns
				// the type at that position.
				final TypeRef type = ((Index) declaration.H().get(index.getIndex())).getType();
				type.getClass();
				return type;
			}
			case 25: {
				final Throwable cause = (Throwable) arg;
				final CancellableTask task = (CancellableTask) this.target;
				// Cancels any pending continuation with the cause, then clears task.n so that
				// continuation cannot be resumed a second time.
				final CancellableContinuation continuation = task.n;
				if (continuation != null) {
					continuation.a(cause);
				}
				task.n = null;
				return Unit.a;
			}
			case 26: {
				final float[] matrix = ((FloatHolder) arg).a;
				final Node node = (Node) this.target;
				// The matrix is passed on only while node.o() holds.
				if (node.o()) {
					NodeUtils.t(node).j(node, matrix);
				}
				return Unit.a;
			}
			case 27: {
				final Function3 lambda = (Function3) this.target;
				final Holder5 holder = (Holder5) arg;
				holder.getClass();
				return SerialKindType.A(holder, lambda.a.d);
			}
			default: {
				// Any kind not listed above reaches this body. It returns the counter's value
				// before the increment, so successive calls give n, n+1, n+2 and so on, whatever
				// string is passed.
				final Counter counter = (Counter) this.target;
				((String) arg).getClass();
				return ((AtomicInteger) counter.b).getAndIncrement();
			}
		}
	}
}
