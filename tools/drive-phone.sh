#!/usr/bin/env bash
# Phone sign-up from the start: usage: bash /work/wt/drive-phone.sh EMAIL [more-steps-file] | bash tools/run.sh --phone
# Phone sign-up through the first commit's screens: Welcome, Continue -> Sign in screen (LoginScreenKt), "Create one" -> sign-up form (PhoneSignupScreen).
LOG=/work/main/target/run/stubs.log
EMAIL=$1
emit() { echo "$1"; sleep "${2:-0}"; }
emit "wait 2"
emit "click Later"
emit "click Continue"
emit "click Create one"
emit "click Email"
emit "text $EMAIL"
emit "click Password"
emit "text Secret123!"
emit "click Confirm password"
emit "text Secret123!"
emit "click Create account"
emit "wait 3" 40
for i in $(seq 300); do code=$(grep -o "signup code for $EMAIL: [0-9]*" $LOG | tail -1 | awk '{print $NF}'); [ -n "$code" ] && break; sleep 2; done
emit "click Code"
emit "text $code"
emit "click Confirm"
emit "wait 5"
emit "click +"
emit "wait 2"
emit "click e.g. Alex"
emit "text Gus"
emit "click Create profile"
emit "wait 3"
emit "key DPAD_CENTER"
emit "wait 8"
[ -n "${2:-}" ] && cat "$2"
true
